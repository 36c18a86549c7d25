/*
 * Acts as the game's root object: it owns the shared sprite batch, camera, game logic and the menu
 * screens, passes each lifecycle call to the current screen, and holds the progress, settings,
 * coin and score values the screens read and write. Progress and settings are stored as
 * newline-separated integers in two app-private files. They are loaded at startup and again
 * whenever the stage list is shown, and written by SaveData. An Android ListView of stage numbers
 * is driven through the handler: message 0 fills and shows it, and messages 1, 2 and 4 hide it. A
 * tap on a row checks the stage against the unlocked maximum, fades out the stage screen and then
 * starts play.
 */
package com.evvolia.bubbleking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.evvolia.ui.GameScreen;
import com.evvolia.ui.LoadingScreen;
import com.evvolia.ui.MainScreen;
import com.evvolia.ui.ModeScreen;
import com.evvolia.ui.ModeScreen2;
import com.evvolia.ui.ShopScreen;
import com.evvolia.ui.StageScreen;
import com.evvolia.ui.StageScreen2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BubbleShooter extends Game {

	public SpriteBatch batch;
	public Assets assets;
	public OrthographicCamera cam;
	public LoadingScreen loadingScreen;
	public MainScreen mainScreen;
	public ShopScreen shopScreen;
	public ModeScreen modeScreen;
	public StageScreen stageScreen;
	public ModeScreen2 modeScreen2;
	public StageScreen2 stageScreen2;
	public GameScreen gameScreen;
	public GameLogic logic;
	/**
	 * Ratios of the real screen size to the 480 by 800 layout the game is designed for; on a 1080
	 * by 1920 display they are 2.25 and 2.4.
	 */
	public float m_scaleDX, m_scaleDY;
	public float m_nRealScrWidth, m_nRealScrHeight;
	public Music gameMusic;
	public boolean firstRun = true;
	/**
	 * m_mode, m_stage and m_maxstage track the first game mode's page, current stage and highest
	 * unlocked stage, with stages numbered across pages; the fields ending in 2 do the same for
	 * the mode used when m_gamemode is nonzero.
	 */
	public int m_mode = 1;
	public int m_stage = 1;
	public int m_maxstage = 1;
	/**
	 * Page of the stage list currently shown; page n covers stages (n-1)*100+1 to n*100, with
	 * pages 1 to 8 handled here and 1 to 2 for touchmode2.
	 */
	public int touchmode = 1;
	public int m_mode2 = 1;
	public int m_stage2 = 1;
	public int m_maxstage2 = 1;
	public int touchmode2 = 1;
	public int m_score = 0;
	public int m_boardscore = 0;
	public int m_nonblock, m_totblock;
	public int m_life = 2;
	/**
	 * Zero means enabled: selectSound plays only when m_sound is 0, and Vibration runs whenever
	 * m_vib is not 1.
	 */
	public int m_sound = 0;
	public int m_vib = 0;
	public int m_ver = 100, m_bonus = 0;
	public int m_localscore = 0;
	public int firstrun = 0;
	public int m_switchBubble = 0;

	public int m_bomb1 = 1;
	public int m_bomb2 = 1;
	public int m_bomb3 = 1;
	public int m_combo = 0;
	public int m_coin = 0;
	public int m_gamemode = 0;
	public int m_itemindex = 0;
	public int m_posttabjoy = 0;
	/**
	 * Two tables of 1000 scores each, kept together in score.txt as 2000 entries with the first
	 * table first.
	 */
	public int []m_gamescore0=new int[1000];
	public int []m_gamescore1=new int[1000];
	/**
	 * Slots written to data.txt one per line; SaveData fills slots 0 to 12 and leaves the rest as
	 * they are, and all 20 lines are written each time.
	 */
	public int [] Env = new int[20];
	public int bgrnd=0;
	private boolean dataSaved;
	float delta;
	public Context context;
	public GameActivity gameActivity;
	DisplayMetrics dm;
	/**
	 * One layout object, 140 dp wide with content height, shared by the text view of every stage
	 * row.
	 */
	RelativeLayout.LayoutParams params;
	
	public BubbleShooter(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
		dm = gameActivity.getResources().getDisplayMetrics();
		// Converts 140 dp to pixels with the display density, so a density of 2.0 gives a width of
		// 280 pixels.
		params = new RelativeLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, dm), RelativeLayout.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Context used by getFree and setRate to start activities; it has to be set before either is
	 * called.
	 */
	public void setActivity(Context context) {
		this.context = context;
	}

	@Override
	public void create() {
		// Makes the Back key reach the game instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
		
		
		m_nRealScrWidth = Gdx.graphics.getWidth();
		m_nRealScrHeight = Gdx.graphics.getHeight();

		m_scaleDX = m_nRealScrWidth / 480f;
		m_scaleDY = m_nRealScrHeight / 800f;
		
		dataSaved = false;
		// Viewport of 15 by 25 world units, the same 3:5 ratio as the 480 by 800 design.
		cam = new OrthographicCamera(15, 25);
		batch = new SpriteBatch();
		logic = new GameLogic(this);
		assets = new Assets();
		// MathUtils.random with two ints is inclusive, so one of three backgrounds, 0, 1 or 2, is
		// chosen for this run.
		bgrnd = MathUtils.random(0, 2);
		// Saved progress is loaded before any screen is built, so the fields already hold restored
		// values when the screens are created.
		LoadData();

		loadingScreen = new LoadingScreen(this, batch);
		mainScreen = new MainScreen(this, batch);
		modeScreen = new ModeScreen(this, batch);
		stageScreen = new StageScreen(this, batch);
		modeScreen2 = new ModeScreen2(this, batch);
		stageScreen2 = new StageScreen2(this, batch);
		shopScreen = new ShopScreen(this, batch);
		// Play begins on the loading screen; every screen built here shares the one batch created
		// above.
		setScreen(loadingScreen);
	}

	@Override
	public void dispose() {

		// Only the screen that is current at this moment is disposed.
		getScreen().dispose();
	}

	@Override
	public void pause() {
		getScreen().pause();
	}

	@Override
	public void render() {
		// Caps the frame time at half a second, so a 2-second stall such as a return from the
		// background advances the game by only 0.5 s.
		delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 2f);
		getScreen().render(delta);
	}

	@Override
	public void resize(int width, int height) {
		getScreen().resize(width, height);
	}

	@Override
	public void resume() {
		getScreen().resume();
	}

	/**
	 * Flips a y value within the 800-unit design height, so 100 becomes 700; applying it twice
	 * gives back the input.
	 */
	public float swapY(float y) {
		return 800 - y;
	}

	/**
	 * Counterpart of swapY that returns x unchanged.
	 */
	public float swapX(float x) {
		return x;
	}

	/**
	 * Reads data.txt into Env and the progress fields, then score.txt into the two score tables.
	 * Any read or parse error ends that file's step without a message and keeps whatever was
	 * assigned before it.
	 */
	public void LoadData() {
		try (FileInputStream finStream = gameActivity.openFileInput("data.txt")) {
			// The buffer is sized to the byte count reported as available when the file opens, and
			// the loop keeps reading until end of file.
			byte[] buffer = new byte[finStream.available()];
			// An empty data.txt is read like a short one: nothing is assigned, and score.txt is
			// still read below.
			if (finStream.available() == 0)
				throw new IOException("data.txt is empty");
			while (finStream.read(buffer) != -1)
				;
			String str = new String(buffer);
			String[] tmpstr = str.split("\n");
			// Needs at least 20 entries; a shorter or non-numeric file throws here, and Env slots
			// parsed before the failure keep their new values.
			for (int i = 0; i < 20; i++) {
				Env[i] = Integer.parseInt(tmpstr[i]);
			}
			m_mode = Env[0];
			m_stage = Env[1];
			// Both the current and the maximum stage start from the one saved value, since
			// SaveData stores the highest stage reached in that slot.
			m_maxstage = Env[1];
			m_stage2 = Env[2];
			m_maxstage2 = Env[2];
			m_mode2 = Env[3];
			firstrun = Env[4];
			m_sound = Env[5];
			m_vib = Env[6];
			m_ver = Env[7];
			// bombs are always reset rather than restored from Env[8..10]
			m_bomb1 =1;
			m_bomb2 =1;
			m_bomb3 =1;
			m_coin = Env[11];
			m_posttabjoy=Env[12];
		} catch (Exception e) {
		}
		try (FileInputStream finStream = gameActivity.openFileInput("score.txt")) {
			byte[] buffer = new byte[finStream.available()];
			// An empty score file returns at once and leaves both tables unchanged.
			if (finStream.available() == 0)
				return;
			while (finStream.read(buffer) != -1)
				;
			String str = new String(buffer);
			String[] tmpstr = str.split("\n");
			// Needs 2000 entries: the first 1000 fill m_gamescore0 and the next 1000 fill
			// m_gamescore1.
			for (int i = 0; i < 1000; i++) {
				m_gamescore0[i] = Integer.parseInt(tmpstr[i]);
			}
			for (int i = 1000; i < 2000; i++) {
				m_gamescore1[i - 1000] = Integer.parseInt(tmpstr[i]);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Copies the fields into Env, raising each unlocked maximum to the current stage where needed.
	 * It then rewrites both files in full, in the format LoadData reads, and ignores write errors.
	 */
	public void SaveData() {
		Env[0] = m_mode;
		// Example: m_stage 13 with m_maxstage 12 raises the maximum to 13 and saves 13, while
		// m_stage 5 with m_maxstage 12 saves 12, so replaying an early stage never lowers saved
		// progress.
		if (m_stage >= m_maxstage) {
			m_maxstage = m_stage;
			Env[1] = m_stage;
		} else
			Env[1] = m_maxstage;
		if (m_stage2 >= m_maxstage2) {
			m_maxstage2 = m_stage2;
			Env[2] = m_stage2;
		} else
			Env[2] = m_maxstage2;
		Env[3] = m_mode2;
		Env[4] = firstrun;
		Env[5] = m_sound;
		Env[6] = m_vib;
		Env[7] = m_ver;
		Env[8] = m_bomb1;
		Env[9] = m_bomb2;
		Env[10] = m_bomb3;
		Env[11] = m_coin;
		Env[12] = m_posttabjoy;
		// MODE_PRIVATE replaces the previous contents of the file instead of appending.
		try (FileOutputStream fout = gameActivity.openFileOutput("data.txt", gameActivity.MODE_PRIVATE)) {
			for (int i = 0; i < 20; i++) {
				fout.write((Integer.toString(Env[i]) + "\n").getBytes());
			}
		} catch (Exception e) {
		}
		
		try (FileOutputStream fout = gameActivity.openFileOutput("score.txt", gameActivity.MODE_PRIVATE)) {
			for (int i = 0; i < 1000; i++) {
				fout.write((Integer.toString(m_gamescore0[i]) + "\n").getBytes());
			}
			for (int i = 0; i < 1000; i++) {
				fout.write((Integer.toString(m_gamescore1[i]) + "\n").getBytes());
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Vibrates for vib milliseconds unless m_vib is 1.
	 */
	public void Vibration(int vib) {
		if (m_vib!=1){
			Vibrator vibrator = (Vibrator) gameActivity.getSystemService(gameActivity.VIBRATOR_SERVICE);
			vibrator.vibrate(vib);
		}
	}

	/**
	 * Opens a store listing through an ACTION_VIEW intent started on context; the result is false
	 * on every call.
	 */
	public boolean getFree() {
		Uri uri = Uri.parse("market://details?id=kr.paleblue.bb");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);

		return false;
	}

	/**
	 * Works like getFree but opens a different listing.
	 */
	public boolean setRate() {
		Uri uri = Uri.parse("market://details?id=kr.paleblue.bs");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);

		return false;
	}

	/**
	 * Reads the telephony device identifier and writes it to the debug log; String.valueOf logs a
	 * null identifier as the text null.
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String getDeviceId = tMgr.getDeviceId();
		Log.d("getDeviceId ", String.valueOf(getDeviceId));

		return getDeviceId;
	}

	/**
	 * Labels of the stage list built by handler message 0 and set to null by messages 1, 2 and 4.
	 */
	public ArrayList<String> substage;
	/**
	 * Handles a tap on a stage row: the row position plus the page offset plus one gives the
	 * stage, so position 4 on page 3 is stage 4 + 200 + 1 = 205. A stage above the unlocked
	 * maximum is ignored. Otherwise the list is hidden, message 1 clears it, and a 0.5 s fade of
	 * the stage screen ends by setting the stage, running logic.init and switching to the game
	 * screen.
	 */
	public AdapterView.OnItemClickListener subStageListener = new AdapterView.OnItemClickListener() {
		// A field so the fade-completion callbacks can read the tapped position; they read it when
		// the fade ends, not when the tap happens.
		int stag;

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			stag = position;
			// Mode 0 uses touchmode, m_maxstage and StageScreen with eight pages; any other mode
			// uses touchmode2, m_maxstage2 and StageScreen2 with two pages.
			if (m_gamemode == 0) {
				if (touchmode == 1) {
					if (m_maxstage < stag + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					// Hidden immediately in the tap callback; the handler's message 1 then sets it
					// to GONE and drops the labels.
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage = stag + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
				if (touchmode == 2) {
					// Page 2 holds stages 101 to 200, so even its first row needs m_maxstage of at
					// least 101.
					if (m_maxstage < stag + 100 + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage = stag + 100 + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}

				if (touchmode == 3) {
					if (m_maxstage < stag + 200 + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage = stag + 200 + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
				if (touchmode == 4) {
					if (m_maxstage < stag + 300 + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage = stag + 300 + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
				if (touchmode == 5) {
					if (m_maxstage < stag + 400 + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage = stag + 400 + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
				if (touchmode == 6) {
					if (m_maxstage < stag + 500 + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage = stag + 500 + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
				if (touchmode == 7) {
					if (m_maxstage < stag + 600 + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage = stag + 600 + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
				if (touchmode == 8) {
					if (m_maxstage < stag + 700 + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage = stag + 700 + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
			} else {
				if (touchmode2 == 1) {
					// Same flow for the second mode, checked against m_maxstage2 and setting
					// m_stage2.
					if (m_maxstage2 < stag + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen2.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage2 = stag + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
				if (touchmode2 == 2) {
					if (m_maxstage2 < stag + 100 + 1) return;
					if (m_sound==0) Assets.selectSound.play();
					gameActivity.subStageList.setVisibility(gameActivity.subStageList.INVISIBLE);
					Message msg = Message.obtain(handler, 1);
					handler.sendMessage(msg);
					StageScreen2.stage.getRoot()
							.action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									m_stage2 = stag + 100 + 1;
									logic.init();
									setScreen(gameScreen);
									GameActivity.nativeLayoutBottom();
								}
							}));
				}
			}
		}
	};

	/**
	 * Row adapter for the stage list: each row shows "STAGE n" and is drawn either unlocked, with
	 * white text on the stage1 background, or locked, with black text on the stage0 background.
	 */
	public class SubStageAdapter extends ArrayAdapter<String> {
		private Context context;
		private int layout;
		private ArrayList<String> stages;
		LayoutInflater Inflater;

		public SubStageAdapter(Context context, int layout, ArrayList<String> stages) {
			super(context, layout, stages);
			this.context = context;
			this.layout = layout;
			this.stages = stages;
			Inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when no recycled view is offered; a reused row gets its layout,
			// text color and background set again below.
			if (convertView == null) {
				convertView = Inflater.inflate(R.layout.substage_list, parent, false);
			}
			try{
				String substage = stages.get(position);
				TextView text = (TextView) convertView.findViewById(R.id.text);
				// params is one object shared by every row, so each call adds the same centering
				// rule to it again.
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				text.setLayoutParams(params);
				text.setTextColor(0xff000000);
				if (m_gamemode == 0){
				// When the listed page is below the current mode's page, every stage on it is
				// shown unlocked.
				if (touchmode<m_mode){
					text.setTextColor(0xffffffff);
					text.setBackgroundResource(R.drawable.stage1);
					text.setText("STAGE " + substage);
				}
				else {
				// Otherwise the label number is compared with the maximum minus the mode's page
				// offset: with m_mode 3 and m_maxstage 215, labels up to 15 show unlocked and 16
				// onward show locked.
				if (m_mode == 1) {
					if (Integer.parseInt(substage) <= m_maxstage) {
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
					} else {
						text.setTextColor(0xff000000);
						text.setBackgroundResource(R.drawable.stage0);
					}
				} else if (m_mode == 2) {
					if (Integer.parseInt(substage) <= m_maxstage - 100) {
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
					} else {
						text.setTextColor(0xff000000);
						text.setBackgroundResource(R.drawable.stage0);
					}
				}

				else if (m_mode == 3) {
					if (Integer.parseInt(substage) <= m_maxstage - 200) {
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
					} else {
						text.setTextColor(0xff000000);
						text.setBackgroundResource(R.drawable.stage0);
					}
				}

				else if (m_mode == 4) {
					if (Integer.parseInt(substage) <= m_maxstage - 300) {
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
					} else {
						text.setTextColor(0xff000000);
						text.setBackgroundResource(R.drawable.stage0);
					}
				}

				else if (m_mode == 5) {
					if (Integer.parseInt(substage) <= m_maxstage - 400) {
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
					} else {
						text.setTextColor(0xff000000);
						text.setBackgroundResource(R.drawable.stage0);
					}
				}

				else if (m_mode == 6) {
					if (Integer.parseInt(substage) <= m_maxstage - 500) {
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
					} else {
						text.setTextColor(0xff000000);
						text.setBackgroundResource(R.drawable.stage0);
					}
				}

				else if (m_mode == 7) {
					if (Integer.parseInt(substage) <= m_maxstage - 600) {
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
					} else {
						text.setTextColor(0xff000000);
						text.setBackgroundResource(R.drawable.stage0);
					}
				}

				else if (m_mode == 8) {
					if (Integer.parseInt(substage) <= m_maxstage - 700) {
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
					} else {
						text.setTextColor(0xff000000);
						text.setBackgroundResource(R.drawable.stage0);
					}
				}
				text.setText("STAGE " + substage);
				}
				}
				else {
					// The second mode follows the same rules with touchmode2, m_mode2 and
					// m_maxstage2 over two pages.
					if (touchmode2<m_mode2){
						text.setTextColor(0xffffffff);
						text.setBackgroundResource(R.drawable.stage1);
						text.setText("STAGE " + substage);
					}
					else {
						if (m_mode2==1){
							if (Integer.parseInt(substage)<=m_maxstage2){
								text.setTextColor(0xffffffff);
								text.setBackgroundResource(R.drawable.stage1);
							}
							else {
								text.setTextColor(0xff000000);
								text.setBackgroundResource(R.drawable.stage0);
							}
						}
						else if (m_mode2==2){
							if (Integer.parseInt(substage)<=m_maxstage2-100){
								text.setTextColor(0xffffffff);
								text.setBackgroundResource(R.drawable.stage1);
							}
							else {
								text.setTextColor(0xff000000);
								text.setBackgroundResource(R.drawable.stage0);
							}
						}
						text.setText("STAGE " + substage);
					}

				}
			}catch(Exception e){}

			return convertView;
		}

	}

	/**
	 * The no-argument Handler runs its messages on the looper of the thread that constructs this
	 * object.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Reloads saved data first, so the lock state drawn by the adapter matches the
				// last SaveData.
				LoadData();
				substage = new ArrayList<String>();
				// Every valid page gets the same labels 1 to 100; a touchmode outside 1 to 8, or a
				// touchmode2 outside 1 to 2, leaves the list empty.
				if (m_gamemode == 0) {
					if (touchmode == 8) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
					if (touchmode == 7) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
					if (touchmode == 6) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
					if (touchmode == 5) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
					if (touchmode == 4) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
					if (touchmode == 3) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
					if (touchmode == 2) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
					if (touchmode == 1) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
				} else {
					if (touchmode2 == 2) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
					if (touchmode2 == 1) {
						for (int i = 0; i < 100; i++)
							substage.add("" + (i + 1));
					}
				}
				gameActivity.subStageList.setAdapter(new SubStageAdapter(gameActivity, R.layout.substage_list, substage));
				if (m_gamemode==0){
				// Scrolls to the current stage only when the unlocked maximum falls on this page,
				// that is in ((t-1)*100, t*100]; touchmode 2 with m_maxstage 150 and m_stage 150
				// selects row 49.
				if ((touchmode-1)*100<m_maxstage&&m_maxstage<=touchmode*100&&(m_stage-1)>=0)
					gameActivity.subStageList.setSelection((m_stage-1)%100);
				}
				else {
					if ((touchmode2-1)*100<m_maxstage2&&m_maxstage2<=touchmode2*100&&(m_stage2-1)>=0)
						gameActivity.subStageList.setSelection((m_stage2-1)%100);
				}
				// The tap listener is attached after the adapter, and only then is the list made
				// visible.
				gameActivity.subStageList.setOnItemClickListener(subStageListener);
				gameActivity.subStageList.setVisibility(View.VISIBLE);
				break;
			// Messages 1, 2 and 4 each drop the labels and remove the list from layout; any other
			// code does nothing.
			case 1:
				if (substage != null) {
					substage.clear();
					substage = null;
				}
				gameActivity.subStageList.setVisibility(gameActivity.subStageList.GONE);
				break;
			case 2:
				if (substage != null) {
					substage.clear();
					substage = null;
				}
				gameActivity.subStageList.setVisibility(gameActivity.subStageList.GONE);
				break;
			case 4:
				if (substage != null) {
					substage.clear();
					substage = null;
				}
				gameActivity.subStageList.setVisibility(gameActivity.subStageList.GONE);
				break;
			}

		}
	};
	
}
