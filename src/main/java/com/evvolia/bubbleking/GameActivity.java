/*
 * Hosts the bubble game view in a full-screen Android activity and links game code to platform
 * services: ads, Play Games sign-in, scores and achievements, analytics, and store and share
 * links. Each static entry point fills a Message with a code and posts it to the shared static
 * handler, whose switch runs the matching instance method on the main thread. Ad state lives in
 * instance fields: the banner view, the medium-rectangle view, the interstitial, and the ready
 * flags that the ad listeners set and the show and hide methods read. On each creation, a one-byte
 * counter kept in a private file is read, raised and written back.
 */
package com.evvolia.bubbleking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.evvolia.ui.callShop;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

public class GameActivity extends BaseGameActivity {

	/**
	 * Keys of the tracker cache in getTracker. APP_TRACKER is built from PROPERTY_ID and
	 * GLOBAL_TRACKER from the global_tracker XML resource. Any other key, which here is only
	 * ECOMMERCE_TRACKER, is built from ecommerce_tracker.
	 */
	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}
	/**
	 * Private app file whose first byte holds g_byMoreCnt; load_gameInfo reads it and
	 * save_gameInfo overwrites it.
	 */
	public static final String SAVE_FILE_NAME = "mobi_bubble.sav";
	/**
	 * Product code for the MORE_GAME case. callMoregame stores it before posting, and the handler
	 * reads whatever value is current when the message is handled.
	 */
	public static String g_StrCode = "";

	public RelativeLayout layout;
	/**
	 * Set true by the interstitial's onAdLoaded and false again by onAdClosed. ShowInterstitialAd
	 * shows the ad only while this is true and otherwise starts a new load.
	 */
	public boolean mbInterAdReady = false;

	protected Activity mActivity;
	protected InterstitialAd mInterstitial;
	/**
	 * Created in onCreate on the main thread, so it dispatches there. Every static native, call,
	 * google, facebook and etc poster sends to it and would throw if called before onCreate
	 * assigns it.
	 */
	protected static Handler mHandler;


	protected static boolean bExit = false;		

	/**
	 * Message codes for the handler switch. Values below 100 drive ads, the launcher check and
	 * exit; the 100s open store pages; the 200s drive Play Games; the 300s the social page; the
	 * 400s share and analytics. Java rejects duplicate case labels, so each code must stay
	 * distinct.
	 */
	protected final static int ADMOB_SHOWINTERSTITIAL = 1;
	protected final static int 		ADMOB_LAYERTOP = 2;
	protected final static int ADMOB_SHOWBANNER = 3;


	protected int 				   mParent;

	protected RelativeLayout mLayoutHalf;
	protected RelativeLayout mLayoutBanner;
	protected final static int ADMOB_HIDEBANNER = 4;
	protected final static int ADMOB_LAYERBOTTOM = 5;
	protected final static int ADMOB_SHOWHALF = 6;
	protected final static int ADMOB_HIDEHALF = 7;
	protected final static int ADMOB_INTERSTITIALSHOW = 8;
	protected final static int ADMOB_INTERSTITIALHIDE = 9;
	protected final static int ADMOB_MAKEBANNER = 10;
	protected final static int ADMOB_MAKEHALF = 11;
	protected final static int ADMOB_MAKEINTERSTITIAL = 12;
	protected final static int ADMOB_INTERSTITIAL_FINISH = 13;
	protected final static int ADMOB_SHOWINTERSTITIAL_EXIT = 14;
	protected final static int ADMOB_CALLINTERSTITIAL = 15;

	protected AdView mAdViewBanner = null;
	/**
	 * Set true by the banner listener once an ad has loaded into mAdViewBanner.
	 */
	protected boolean mbBannerAdReady = false;   
	protected AdView mAdViewHalf = null;
	/**
	 * Set true once the medium-rectangle view has loaded an ad. ShowHalf makes that view visible
	 * only after this, and otherwise requests another load.
	 */
	protected boolean mbInterMiddleAdReady = false;

	protected final static int MORE_EVVOLIA = 101;
	protected final static int MORE_GAME = 102;
	protected final static int MORE_HOMEPAGE = 103;

	protected final static int CHECKMOREGAME = 18;


	protected final static int GOOGLE_SIGNIN = 201;
	protected final static int GOOGLE_SIGNOUT = 202;
	protected final static int GOOGLE_LEADERBOARD = 203;
	protected final static int GOOGLE_ACHIEVEMENT = 204;
	protected final static int GOOGLE_SUBMIT_SCORE = 205;
	protected final static int GOOGLE_ACHIEVE_STAGE = 206;

	protected final static int FACEBOOK_SIGNIN = 301;
	protected final static int FACEBOOK_POST = 302;
	protected final static int FACEBOOK_REVIEW = 303;
	protected final static int FACEBOOK_STATE = 304;

	protected final static int ETC_LINK = 401;
	protected final static int TRACER_SCENE = 402;

	/**
	 * Highest score posted this session, reset to 0 in onCreate. googleSubmitScore forwards only
	 * scores above it, whatever their mode.
	 */
	public static int g_nSubmitScore = 0;
	/**
	 * Launch counter loaded from SAVE_FILE_NAME and raised by one per onCreate, capped at 5, so
	 * after five launches it stays at 5.
	 */
	public static byte g_byMoreCnt = 0;
	  /** 
	   * Property Id 
	   */  
	  private static final String PROPERTY_ID = "UA-00000000-0";  
	  /**
	   * Request code for the Play Games achievement and leaderboard screens. Their results come
	   * back through onActivityResult, which passes them to the super class and to the
	   * FacebookManager.
	   */
	  static final int RC_UNUSED = 5001;
	  
	/**
	 * Mirrors the last sign-in outcome: cleared in onCreate and onSignInFailed, set in
	 * onSignInSucceeded.
	 */
	public static boolean g_bGoogleSignIn = false;
	public ListView subStageList;
	
	 /**
	  * Filled lazily by getTracker, holding at most one Tracker per TrackerName.
	  */
	 HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
	 BubbleShooter bs;

	 public View gameView;

	int color;

	AdRequest.Builder adRequestBuilder;

	 /**
	  * Returns the cached tracker for the key and builds it on first use. The method is
	  * synchronized, so two threads asking for the same missing key cannot both create and store a
	  * tracker.
	  */
	 synchronized Tracker getTracker(TrackerName trackerId) {
		    if (!mTrackers.containsKey(trackerId)) {

		    	GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);  
		    	Tracker t;
		          if (trackerId == TrackerName.APP_TRACKER) {  
		            t = analytics.newTracker(PROPERTY_ID);  
		          } else if (trackerId == TrackerName.GLOBAL_TRACKER) {  
		            t = analytics.newTracker(R.xml.global_tracker);  
		          } else {  
		            t = analytics.newTracker(R.xml.ecommerce_tracker);  
		          } 

		    	// Remember tracker to avoid re-creating it
		    	mTrackers.put(trackerId, t);

		    }
		    return mTrackers.get(trackerId);
		  }
	@Override  
	public void onCreate(Bundle savedInstanceState) {  
		// Used only to hold the list's padding later. Its right edge stays 0 from the constructor,
		// so the list gets no right padding.
		Rect rect = new Rect(); 

		// Android throws if requestWindowFeature is called after content has been added, so this
		// must stay ahead of every setContentView call.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		setContentView(R.layout.main);

		super.onCreate(savedInstanceState);

		g_bGoogleSignIn = false;//구글사인인을안함




		// Starts from 0 so that any failure below leaves a known value. On a first run the file is
		// missing, so load_gameInfo writes the current 0 before the increment.
		g_byMoreCnt = 0;
		try 
		{
			load_gameInfo();
			// Examples: a stored 3 becomes 4 and is saved; a stored 5 becomes 6 and is clamped
			// back to 5.
			g_byMoreCnt ++;
			if ( g_byMoreCnt >= 5 )
			{
				g_byMoreCnt = 5;
			}
			save_gameInfo();
		}catch (Exception ex) 
		{
			g_byMoreCnt = 0;
		}

		RelativeLayout layout = new RelativeLayout (this);

		// The game object is wrapped into a view by initializeForView and given that view's
		// context. The view is added first, so it sits beneath the list added later.
		bs = new BubbleShooter(this);
		View gameView = initializeForView(bs, false);
		bs.setActivity(gameView.getContext());
		layout.addView(gameView);

		// snation keeps the network country ISO code, or stays empty if the lookup throws.
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		snation = "";
		try
		{
			snation = tm.getNetworkCountryIso();
		}catch (Exception e) 
		{

		}

		// Handler() with no looper binds to the thread running onCreate, the main thread, so every
		// case below runs on the UI thread even when a static poster is called from another
		// thread. Messages posted during onCreate are handled only after it returns.
		mHandler = new Handler() 
		{          	  
			public void handleMessage(Message msg) 
			{
				switch (msg.what) 
				{        
				case ADMOB_SHOWINTERSTITIAL:
				{
					// Ad cases test g_bAdmob when the message is handled, not when it is posted.
					// The exit, interstitial-call and launcher-check cases run regardless of the
					// flag.
					if (g_bAdmob)
					{
						ShowInterstitialAd();
					}
				}
				break;
				case ADMOB_INTERSTITIAL_FINISH:
				{
					ShowInterstitialFinish();
				}
				break;
				case ADMOB_LAYERTOP:
				{
					if (g_bAdmob)
					{
						LayoutTop ();
					}
				}
				break;
				case ADMOB_LAYERBOTTOM:
				{
					if (g_bAdmob)
					{
						LayoutBottom ();
					}
				}
				break;
				case ADMOB_SHOWBANNER:
				{
					if (g_bAdmob)
					{
						ShowBanner ();
					}
				}
				break;
				case ADMOB_HIDEBANNER:
				{
					if (g_bAdmob)
					{
						HideBanner ();
					}
				}
				break;

				case ADMOB_SHOWHALF:
				{
					if (g_bAdmob)
					{
						ShowHalf ();
					}
				}
				break;
				case ADMOB_HIDEHALF:
				{
					if (g_bAdmob)
					{
						HideHalf ();
					}
				}
				break;

				case ADMOB_MAKEBANNER:
				{
					if (g_bAdmob)
					{
						MakeBanner ();
					}

				}
				break;
				case ADMOB_MAKEHALF:
				{
					if (g_bAdmob)
					{
						MakeHalf ();
					}
				}
				break;
				case ADMOB_MAKEINTERSTITIAL: 
				{
					if (g_bAdmob)
					{
						MakeInterstitialAd(); 
					}
				}
				break;

				case ADMOB_SHOWINTERSTITIAL_EXIT: 
				{
					onExit();
				}
				break;
				case ADMOB_CALLINTERSTITIAL: 
				{
					CallInterstitialAd();
				}
				break;
				case CHECKMOREGAME: 
				{
					CheckMoreGame();
				}
				break;
				case MORE_EVVOLIA:
				{
					try  
					{
						// Store launches swallow every exception, so a device without a handler
						// for the intent simply sees nothing happen.
						mActivity.startActivity(callShop.shopSearchGoogle("examplegames"));
					} 
					catch (Exception e) 
					{
					}
				}
				break;
				case MORE_GAME:
				{
					try  
					{
						mActivity.startActivity(callShop.shopProductGoogle(g_StrCode));
					} 
					catch (Exception e) 
					{
					}
				}
				break;
				case MORE_HOMEPAGE:
				{
					try  
					{
						mActivity.startActivity(callShop.shopHomepageGoogle(mActivity));
					} 
					catch (Exception e) 
					{
					}
				}
				break;
				case GOOGLE_SIGNIN:
				{
					// Sign-in and sign-out go through the base game activity; the outcome arrives
					// in onSignInSucceeded or onSignInFailed.
					beginUserInitiatedSignIn();
				}
				break;
				case GOOGLE_SIGNOUT:
				{
					signOut(); 
				}
				break;
				case GOOGLE_LEADERBOARD:
				{
					try  
					{
						// Each Play Games screen is started for a result under RC_UNUSED, and any
						// exception from building or starting the intent is swallowed.
						startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), RC_UNUSED);
					} 
					catch (Exception e) 
					{
					}
				}
				break;
				case GOOGLE_ACHIEVEMENT:
				{
					try 
					{
						startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), RC_UNUSED);
					} 
					catch (Exception e) 
					{
					}

				}
				break;

				case FACEBOOK_SIGNIN:
				{
					try  
					{
						// Opens the fixed page URL in whatever app handles ACTION_VIEW; failures
						// are ignored.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplegamespage"));
						startActivity(intent);
					} 
					catch (Exception e) 
					{
					}
				}
				break;
				case FACEBOOK_POST:
				{
					// mFaceBookManager is assigned near the end of onCreate, and this case runs
					// only after onCreate has returned.
					mFaceBookManager.post();
				}
				break;
				case FACEBOOK_REVIEW:
				{
					try  
					{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/000000000000000"));
						startActivity(intent);
					} 
					catch (Exception e) 
					{
					}
				}
				break;
				case FACEBOOK_STATE:
				{
					// Runs on the UI thread and calls straight into the game's main screen object.
					bs.mainScreen.facebookupdate();
				}
				break;

				case GOOGLE_SUBMIT_SCORE:
				{
					// arg1 selects the board: mode 0 goes to the puzzle leaderboard and any other
					// mode to arcade. arg2 carries the score set by googleSubmitScore.
					if (msg.arg1 == 0)
					{
						Games.Leaderboards.submitScore(getApiClient(),
								getString(R.string.leaderboard_puzzle), msg.arg2);
					}else
					{
						Games.Leaderboards.submitScore(getApiClient(),
								getString(R.string.leaderboard_arcade), msg.arg2);
					}
				}
				break;

				case GOOGLE_ACHIEVE_STAGE:
				{
					// arg1 picks puzzle (0) or arcade (any other value) achievements. Only stage
					// counts 1, 10, 50 and 100 unlock one; for example, arg2 = 20 matches no
					// branch and does nothing.
					if ( msg.arg1 == 0 )
					{
						if ( msg.arg2 == 1 )
						{
							Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_Puzzle_Clear_1stage));
						}else if ( msg.arg2 == 10 )
						{
							Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_Puzzle_Clear_10stage));
						}else if ( msg.arg2 == 50 )
						{
							Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_Puzzle_Clear_50stage));
						}else if ( msg.arg2 == 100 )
						{
							Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_Puzzle_Clear_100stage));
						}
					}else{
						if ( msg.arg2 == 1 )
						{
							Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_Arcade_Clear_1stage));
						}else if ( msg.arg2 == 10 )
						{
							Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_Arcade_Clear_10stage));
						}else if ( msg.arg2 == 50 )
						{
							Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_Arcade_Clear_50stage));
						}else if ( msg.arg2 == 100 )
						{
							Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_Arcade_Clear_100stage));
						}
					} 

				}
				break;
				case ETC_LINK:
				{
					try
					{
						//message를 전송하기 위한 Intent의 기본 설정
						Intent i = new Intent(android.content.Intent.ACTION_SEND);
						//문자메시지를 전송하기위한 type을 설정한다.
						i.setType("text/plain");
						//제목을 설정한다.
						i.putExtra(android.content.Intent.EXTRA_SUBJECT, mActivity.getString(R.string.app_name));
						//스토어 링크를 본문으로 설정한다.
						i.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n"+ "https://play.google.com/store/apps/details?id="+ mActivity.getPackageName()+"\n");
						//공유할 앱을 사용자가 고르게 한다.
						startActivity(Intent.createChooser(i, "Share via"));
					}catch(Exception e)
					{
					}
				}
				break;
				case TRACER_SCENE:
				{
					try
					{
						// Uses the cached app tracker and sends a screen view that always carries
						// the fixed name MAINMENU; any error is ignored.
						Tracker t = getTracker(GameActivity.TrackerName.APP_TRACKER);
						if (t != null) 
						{
							t.setScreenName("MAINMENU");
							t.send(new HitBuilders.AppViewBuilder().build());
						}
					}catch(Exception e)
					{

					}
				}
				break;

				default: 
					break;  
				} 
				super.handleMessage(msg);          

			}                    
		};  


		// The three posts below queue make, position and show in that order. Handling waits until
		// onCreate returns, so MakeBanner runs after setContentView(layout), and its container is
		// layered over the game layout.
		g_bAdmob = true;


		nativeMakeBanner();

		nativeLayoutTop();

		nativeShowBanner();

		try
		{
			// Only a Korean network country triggers both openAgreedDialog helpers. A null or
			// failing telephony lookup throws inside the try and skips them.
			if ( tm.getNetworkCountryIso().equals("kr") )
			{
				AgreedPersonInfo.openAgreedDialog(this, null);
				AgreedUseInfo.openAgreedDialog(this, null);
			}
		}catch(Exception e)
		{
		}

		g_nSubmitScore = 0;

		// Creates the interstitial and starts loading it here. Its listener reloads after every
		// close, so a fresh ad is on the way for the next ShowInterstitialAd.
		if(g_bAdmob)
		{
			mbInterAdReady = false;
			mInterstitial = new InterstitialAd(this);

			mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
			adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder.addTestDevice("5E5AA659F254454B8596FBC84EBC4AF5");
			adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
			adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
			adRequestBuilder.addTestDevice("EC62FC65180A790B5646AAFC3920A8C1");
			adRequestBuilder.addTestDevice("73CDDB8CD15B4E851094D8371F003B71");
			adRequestBuilder.addTestDevice("257F6AB701173F8EA1B2F632FCC28CE5");
			adRequestBuilder.addTestDevice("BBA517D3742B2ED52AAAC528CA0130F4");
			adRequestBuilder.addTestDevice("B52A607F2BAEAC14BFBA34866AA1B93D");
			adRequestBuilder.addTestDevice("EBE42D1AE16D393B5DF9E88C328FF02D");
			adRequestBuilder.addTestDevice("4A6A51B5A29D347B40755D935A0CF075");
			adRequestBuilder.addTestDevice("B47D65D7DE10EF6FFD2CDD5F4F0A2281");
			adRequestBuilder.addTestDevice("48760399760CC371D3610CA57AD017AC");
			adRequestBuilder.addTestDevice("A919516918C61880DAEB475BB63EC4B6");
			adRequestBuilder.addTestDevice("54AC0218A52ED77D9F2240FC8726987A");
			adRequestBuilder.addTestDevice("BFBA061429A071409306776013CF1983");
			adRequestBuilder.addTestDevice("C74F972F44D5867464AF02CF3D4EA9AC");
			adRequestBuilder.addTestDevice("95BFF63F0F88F1D2B2E282DB2202442F");
			adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
			adRequestBuilder.addTestDevice("4C0316DF76D76754FECC91485E2CE2D7");
			adRequestBuilder.addTestDevice("88CF504319A94FF9D1C2237188F40075");
			adRequestBuilder.addTestDevice("5F5E1196BA9406C419F00A6BC6C7D478");
			adRequestBuilder.addTestDevice("4C2DD8431C00595D0E4B950A08D18FF9");

			AdRequest adRequest = adRequestBuilder.build();

			mInterstitial.loadAd(adRequest);
			mInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();

					// Cleared before reloading so ShowInterstitialAd does not try to show the
					// closed ad; onAdLoaded sets it back once the new ad is ready.
					mbInterAdReady = false;
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
					adRequestBuilder.addTestDevice("5E5AA659F254454B8596FBC84EBC4AF5");
					adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
					adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
					adRequestBuilder.addTestDevice("EC62FC65180A790B5646AAFC3920A8C1");
					adRequestBuilder.addTestDevice("73CDDB8CD15B4E851094D8371F003B71");
					adRequestBuilder.addTestDevice("257F6AB701173F8EA1B2F632FCC28CE5");
					adRequestBuilder.addTestDevice("BBA517D3742B2ED52AAAC528CA0130F4");
					adRequestBuilder.addTestDevice("B52A607F2BAEAC14BFBA34866AA1B93D");
					adRequestBuilder.addTestDevice("EBE42D1AE16D393B5DF9E88C328FF02D");
					adRequestBuilder.addTestDevice("4A6A51B5A29D347B40755D935A0CF075");
					adRequestBuilder.addTestDevice("B47D65D7DE10EF6FFD2CDD5F4F0A2281");
					adRequestBuilder.addTestDevice("48760399760CC371D3610CA57AD017AC");
					adRequestBuilder.addTestDevice("A919516918C61880DAEB475BB63EC4B6");
					adRequestBuilder.addTestDevice("54AC0218A52ED77D9F2240FC8726987A");
					adRequestBuilder.addTestDevice("BFBA061429A071409306776013CF1983");
					adRequestBuilder.addTestDevice("C74F972F44D5867464AF02CF3D4EA9AC");
					adRequestBuilder.addTestDevice("95BFF63F0F88F1D2B2E282DB2202442F");
					adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
					adRequestBuilder.addTestDevice("4C0316DF76D76754FECC91485E2CE2D7");
					adRequestBuilder.addTestDevice("88CF504319A94FF9D1C2237188F40075");
					adRequestBuilder.addTestDevice("5F5E1196BA9406C419F00A6BC6C7D478");
					adRequestBuilder.addTestDevice("4C2DD8431C00595D0E4B950A08D18FF9");
					AdRequest adRequest = adRequestBuilder.build();
					mInterstitial.loadAd(adRequest);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					mbInterAdReady = true;
				}
			});

			// Queued after the banner messages, so the medium-rectangle container is added after,
			// and drawn above, the banner container.
			nativeMakeHalf();
		}

		// Overlay list for other code to fill and reveal. It starts invisible, centred and 200dp
		// wide, with 10px transparent dividers, no fading edges and no scrollbar.
		subStageList = new ListView(this);//Create ListView
		// Keeps the list's original drawing-cache background colour before it is set to 0 below.
		color = subStageList.getDrawingCacheBackgroundColor();
	    subStageList.setDivider(new ColorDrawable(Color.TRANSPARENT));  
        subStageList.setDividerHeight(10); 
        subStageList.setVerticalFadingEdgeEnabled(false);
        subStageList.setHorizontalFadingEdgeEnabled(false);
        subStageList.setCacheColorHint(0);
        subStageList.setBackgroundColor(0);
        subStageList.setDrawingCacheBackgroundColor(0);
        subStageList.setScrollbarFadingEnabled(false);
        subStageList.setVerticalScrollBarEnabled(false);
        subStageList.setFooterDividersEnabled(false);
        subStageList.setHeaderDividersEnabled(false);
        subStageList.setSelected(false);

		DisplayMetrics dm = this.getResources().getDisplayMetrics(); 
		// The width is 200dp converted to pixels; for example, at density 2.0, applyDimension
		// returns 400 px. The padding below uses 100dp on top and 80dp at the bottom in the same
		// way.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, dm), 
				RelativeLayout.LayoutParams.WRAP_CONTENT);//리스트를만든다
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);//가운데정렬
		rect.left=0;rect.bottom=0;
		rect.top=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm); 
		rect.bottom=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm); 
		subStageList.setPadding(rect.left, rect.top, rect.right, rect.bottom);//위치 간격 좀 벌리
		subStageList.setLayoutParams(params);//설정
		layout.addView(subStageList);//애드뷰
		subStageList.setVisibility(View.INVISIBLE);

		// Replaces the R.layout.main content set at the start with the layout built here.
		setContentView (layout);
		
		// Assigned only now. The handler cases that use mActivity run after onCreate returns, so
		// they see it set.
		mActivity = this;


		mFaceBookManager = new FacebookManager(mActivity, savedInstanceState);

		// Keeps the screen on for as long as this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	@Override
	protected void onStart() {
		super.onStart();
		if(mFaceBookManager != null) {		
			mFaceBookManager.onStart();
			} 
		}

	@Override
	protected void onStop() {
		super.onStop();
		if(mFaceBookManager != null) {		
			mFaceBookManager.onStop();
			} 
		}


	@Override
	public void onSignInFailed() {
		g_bGoogleSignIn = false;
	}

	@Override
	public void onSignInSucceeded() {
		g_bGoogleSignIn = true;
	}

	@Override  
	public void onPause() 
	{        
		// Ad views are paused before the activity pauses and resumed after it resumes. Either view
		// may be null if its creation failed or never ran.
		if (mAdViewBanner != null ) 
		{
			mAdViewBanner.pause(); 
		}
		if ( mAdViewHalf != null )
		{
			mAdViewHalf.pause();  
		}
		super.onPause();         
	}  

	@Override
	public void onResume() 
	{  
		super.onResume();         
		if (mAdViewBanner != null ) 
		{    
			mAdViewBanner.resume();             
		}
		if ( mAdViewHalf != null )
		{
			mAdViewHalf.resume();             
		}
	}  

	@Override  
	public void onDestroy() { 
		super.onDestroy();     
		// The ad views are destroyed only while g_bAdmob is true.
		if (g_bAdmob)
		{
			if (mAdViewBanner != null ) mAdViewBanner.destroy();     
			if (mAdViewHalf != null ) mAdViewHalf.destroy();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    mFaceBookManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reads up to two bytes and keeps only the first as the counter, so an empty file yields 0. A
	 * missing or unreadable file is handled by writing the current counter, which creates the file
	 * on first launch. The stream, if opened, is closed in finally.
	 */
	void load_gameInfo ()
	{
		FileInputStream fis = null;  
		byte[] bt = new byte[2];

		try   
		{   
			fis = openFileInput(SAVE_FILE_NAME);   

			fis.read(bt);   
			g_byMoreCnt = bt[0];  
		}catch(Exception e)   
		{
			save_gameInfo();
		}finally   
		{   
			if ( fis != null ) 
			{
				try 
				{
					fis.close();
				}catch(Exception e) 
				{

				}
			}  
		}
	}

	/**
	 * Writes a single byte, the counter, and MODE_PRIVATE replaces any earlier content. Write
	 * errors are swallowed and leave the counter in memory unchanged.
	 */
	void save_gameInfo ()
	{
		FileOutputStream fos = null;  

		byte[] bt = new byte[1];
		bt[0] = (byte) g_byMoreCnt;

		try   
		{   
			fos = openFileOutput(SAVE_FILE_NAME, Context.MODE_PRIVATE); // 파일 생성

			fos.write(bt); 
		}catch(Exception e)   
		{ 
			if ( fos != null ) 
			{
				try 
				{
					fos.close();
				}catch (Exception ex)  
				{

				}
			}
		}finally   
		{   
			if ( fos != null ) 
			{
				try 
				{
					fos.close();
				}catch(Exception e) 
				{

				}
			}
		}
	}

	protected static int ShowInterstitialFinish ()
	{

		return 0;
	}
	/**
	 * Finishes the activity and then ends the whole process with System.exit(0), so no further
	 * game code runs after this call.
	 */
	public void onExit ()
	{
		finish (); 
		System.gc();
		System.exit(0);    
		android.os.Process.killProcess(android.os.Process.myPid()); 
	}

	public  String snation;

	protected void MakeInterstitialAd()
	{

	}

	public void CallInterstitialAd ()
	{	  
	}
	String sUSIM;
	/**
	 * First hides the medium rectangle, which also makes the banner visible again. It then shows
	 * the interstitial if one is loaded; otherwise it only starts a load and shows nothing, so the
	 * caller must ask again later.
	 */
	public void ShowInterstitialAd ()
	{
		HideHalf ();
		if (mbInterAdReady)
		{
			mInterstitial.show();

		}else
		{
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder.addTestDevice("5E5AA659F254454B8596FBC84EBC4AF5");
			adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
			adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
			adRequestBuilder.addTestDevice("EC62FC65180A790B5646AAFC3920A8C1");
			adRequestBuilder.addTestDevice("73CDDB8CD15B4E851094D8371F003B71");
			adRequestBuilder.addTestDevice("257F6AB701173F8EA1B2F632FCC28CE5");
			adRequestBuilder.addTestDevice("BBA517D3742B2ED52AAAC528CA0130F4");
			adRequestBuilder.addTestDevice("B52A607F2BAEAC14BFBA34866AA1B93D");
			adRequestBuilder.addTestDevice("EBE42D1AE16D393B5DF9E88C328FF02D");
			adRequestBuilder.addTestDevice("4A6A51B5A29D347B40755D935A0CF075");
			adRequestBuilder.addTestDevice("B47D65D7DE10EF6FFD2CDD5F4F0A2281");
			adRequestBuilder.addTestDevice("48760399760CC371D3610CA57AD017AC");
			adRequestBuilder.addTestDevice("A919516918C61880DAEB475BB63EC4B6");
			adRequestBuilder.addTestDevice("54AC0218A52ED77D9F2240FC8726987A");
			adRequestBuilder.addTestDevice("BFBA061429A071409306776013CF1983");
			adRequestBuilder.addTestDevice("C74F972F44D5867464AF02CF3D4EA9AC");
			adRequestBuilder.addTestDevice("95BFF63F0F88F1D2B2E282DB2202442F");
			adRequestBuilder.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7");
			adRequestBuilder.addTestDevice("4C0316DF76D76754FECC91485E2CE2D7");
			adRequestBuilder.addTestDevice("88CF504319A94FF9D1C2237188F40075");
			adRequestBuilder.addTestDevice("5F5E1196BA9406C419F00A6BC6C7D478");
			adRequestBuilder.addTestDevice("4C2DD8431C00595D0E4B950A08D18FF9");

			AdRequest adRequest = adRequestBuilder.build();

			mInterstitial.loadAd(adRequest);
			return;
		}
	}

	/**
	 * Adds a full-size container over the content and anchors the banner to its top-left, choosing
	 * the first ad size that fits within a tenth of the screen height. If neither size fits,
	 * mAdViewBanner stays null and every banner method does nothing.
	 */
	protected void MakeBanner ()
	{
		mLayoutBanner = new RelativeLayout (this);
		addContentView (mLayoutBanner, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		boolean bMakeAdMobBanner = false;

		try 
		{
			DisplayMetrics outMetrics = new DisplayMetrics();
			Display display = getWindowManager().getDefaultDisplay();
			display.getMetrics(outMetrics);

			// The scale is 80 px of banner per 800 px of screen. For example, a screen 1280 px
			// tall allows 1280 / 800 * 80 = 128 px. SMART_BANNER is tried first and then BANNER,
			// each measured in pixels for this device.
			float nHeight = outMetrics.heightPixels;

			float nSize = 800;

			int SmartBannerHeight = com.google.android.gms.ads.AdSize.SMART_BANNER.getHeightInPixels(this);
			int BannerHeight = com.google.android.gms.ads.AdSize.BANNER.getHeightInPixels(this);
			
			// 화면 높이 800px 기준 80px에 해당하는 높이까지만 배너를 허용한다
			nHeight=nHeight/nSize;
			nSize = 80;
			nHeight = nHeight*nSize;

			if ( SmartBannerHeight <= nHeight )
			{
				mAdViewBanner = new AdView(this);
				mAdViewBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
			}else if ( BannerHeight <= nHeight )
			{
				mAdViewBanner = new AdView(this);
				mAdViewBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
			}else
			{
				bMakeAdMobBanner = false;
				mAdViewBanner = null;
			}

			if ( mAdViewBanner != null )
			{
				bMakeAdMobBanner = true;
			}


			//----------------------------------
			if ( bMakeAdMobBanner )
			{
				mAdViewBanner.setAdUnitId("ca-app-pub-0000000000000000/0000000002"); // add unitid    
				mAdViewBanner.setLayoutParams (new RelativeLayout.LayoutParams
						(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

				RelativeLayout.LayoutParams params = null;
				params = new RelativeLayout.LayoutParams
						(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				mAdViewBanner.setLayoutParams (params);
				mLayoutBanner.addView(mAdViewBanner);

				mAdViewBanner.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						mbBannerAdReady = true;
						// Raises the banner above its siblings in the container once an ad
						// arrives.
						mAdViewBanner.bringToFront();
					}
				});

				AdRequest adRequest = new AdRequest.Builder().addTestDevice("5E5AA659F254454B8596FBC84EBC4AF5")
						.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
						.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
						.addTestDevice("EC62FC65180A790B5646AAFC3920A8C1")
						.addTestDevice("73CDDB8CD15B4E851094D8371F003B71")
						.addTestDevice("257F6AB701173F8EA1B2F632FCC28CE5")
						.addTestDevice("BBA517D3742B2ED52AAAC528CA0130F4")
						.addTestDevice("B52A607F2BAEAC14BFBA34866AA1B93D")
						.addTestDevice("EBE42D1AE16D393B5DF9E88C328FF02D")
						.addTestDevice("4A6A51B5A29D347B40755D935A0CF075")
						.addTestDevice("B47D65D7DE10EF6FFD2CDD5F4F0A2281")
						.addTestDevice("48760399760CC371D3610CA57AD017AC")
						.addTestDevice("A919516918C61880DAEB475BB63EC4B6")
						.addTestDevice("54AC0218A52ED77D9F2240FC8726987A")
						.addTestDevice("BFBA061429A071409306776013CF1983")
						.addTestDevice("C74F972F44D5867464AF02CF3D4EA9AC")
						.addTestDevice("95BFF63F0F88F1D2B2E282DB2202442F")
						.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
						.addTestDevice("4C0316DF76D76754FECC91485E2CE2D7")
						.addTestDevice("88CF504319A94FF9D1C2237188F40075")
						.addTestDevice("5F5E1196BA9406C419F00A6BC6C7D478")
						.addTestDevice("4C2DD8431C00595D0E4B950A08D18FF9")
						.build();

				// The banner ends up GONE, so it stays hidden until ShowBanner. The SHOWBANNER
				// message queued in onCreate does that right after creation.
				mAdViewBanner.setVisibility(View.VISIBLE);      
				mAdViewBanner.setVisibility(View.GONE);
				mAdViewBanner.loadAd(adRequest);           
			}
			//----------------------------------
		}
		catch (Exception e) 
		{
			// Any failure during setup is only logged.
			Log.i("test", "AdMob Failed");
		}  
	}

	/**
	 * Creates a medium-rectangle ad in its own full-size container, starts loading it and leaves
	 * it invisible. ShowHalf reveals it once mbInterMiddleAdReady is set.
	 */
	protected void MakeHalf ()
	{
		mLayoutHalf = new RelativeLayout (this);
		addContentView (mLayoutHalf, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); 
		try 
		{
			mAdViewHalf = new AdView(this); 
			mAdViewHalf.setAdSize (AdSize.MEDIUM_RECTANGLE); 
			mAdViewHalf.setAdUnitId ("ca-app-pub-0000000000000000/0000000003");  

			mAdViewHalf.setLayoutParams (new RelativeLayout.LayoutParams
					(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

			RelativeLayout.LayoutParams params = null;
			params = new RelativeLayout.LayoutParams
					(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			mAdViewHalf.setLayoutParams (params);
			mLayoutHalf.addView(mAdViewHalf); 

		} catch (Exception e) 
		{

		}

		mAdViewHalf.setAdListener(new AdListener()
		{ 
			@Override
			public void onAdLoaded()  
			{               
				super.onAdLoaded();     
				mbInterMiddleAdReady = true;
			}            
		});          
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("5E5AA659F254454B8596FBC84EBC4AF5")
		.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
		.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
		.addTestDevice("EC62FC65180A790B5646AAFC3920A8C1")
		.addTestDevice("73CDDB8CD15B4E851094D8371F003B71")
		.addTestDevice("257F6AB701173F8EA1B2F632FCC28CE5")
		.addTestDevice("BBA517D3742B2ED52AAAC528CA0130F4")
		.addTestDevice("B52A607F2BAEAC14BFBA34866AA1B93D")
		.addTestDevice("EBE42D1AE16D393B5DF9E88C328FF02D")
		.addTestDevice("4A6A51B5A29D347B40755D935A0CF075")
		.addTestDevice("B47D65D7DE10EF6FFD2CDD5F4F0A2281")
		.addTestDevice("48760399760CC371D3610CA57AD017AC")
		.addTestDevice("A919516918C61880DAEB475BB63EC4B6")
		.addTestDevice("54AC0218A52ED77D9F2240FC8726987A")
		.addTestDevice("BFBA061429A071409306776013CF1983")
		.addTestDevice("C74F972F44D5867464AF02CF3D4EA9AC")
		.addTestDevice("95BFF63F0F88F1D2B2E282DB2202442F")
		.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
		.addTestDevice("4C0316DF76D76754FECC91485E2CE2D7")
		.addTestDevice("88CF504319A94FF9D1C2237188F40075")
		.addTestDevice("5F5E1196BA9406C419F00A6BC6C7D478")
		.addTestDevice("4C2DD8431C00595D0E4B950A08D18FF9")
		.build();
		mAdViewHalf.loadAd(adRequest);
		mAdViewHalf.setVisibility(View.INVISIBLE); 
	}

	/**
	 * The interstitial is shown only if g_bAdmob is still true when the message is handled.
	 */
	public static void nativeShowInterstitialAd ()
	{ 
		Message msg = new Message();
		msg.what = ADMOB_SHOWINTERSTITIAL;     
		mHandler.sendMessage(msg);
	}

	/**
	 * Queues the exit; the handler calls onExit without checking g_bAdmob.
	 */
	public static void nativeExit ()
	{ 
		Message msg = new Message();
		msg.what = ADMOB_SHOWINTERSTITIAL_EXIT;  
		mHandler.sendMessage(msg);
	} 

	/**
	 * Each of the native ad posters only queues its code, so the effect happens later on the main
	 * thread and in posting order.
	 */
	public static void nativeMakeBanner()
	{
		Message msg = new Message();
		msg.what = ADMOB_MAKEBANNER;  
		mHandler.sendMessage(msg);
	}

	public static void nativeMakeHalf()
	{
		Message msg = new Message();
		msg.what = ADMOB_MAKEHALF;  
		mHandler.sendMessage(msg);
	}

	public static void nativeLayoutTop()
	{
		Message msg = new Message();
		msg.what = ADMOB_LAYERTOP;   
		mHandler.sendMessage(msg);
	}

	public static void nativeLayoutBottom () 
	{
		Message msg = new Message();
		msg.what = ADMOB_LAYERBOTTOM;   
		mHandler.sendMessage(msg);
	}

	public static void nativeShowBanner ()
	{
		Message msg = new Message();
		msg.what = ADMOB_SHOWBANNER;   
		mHandler.sendMessage(msg);
	}

	public static void nativeHideBanner ()
	{
		Message msg = new Message();
		msg.what = ADMOB_HIDEBANNER;   
		mHandler.sendMessage(msg);
	} 

	public static void nativeShowHalf ()
	{ 
		Message msg = new Message();
		msg.what = ADMOB_SHOWHALF;   
		mHandler.sendMessage(msg);
	}

	public static void nativeHideHalf ()
	{
		Message msg = new Message();
		msg.what = ADMOB_HIDEHALF;   
		mHandler.sendMessage(msg);
	} 

	public static void callEvvolia ()
	{ 
		Message msg = new Message();
		msg.what = MORE_EVVOLIA;     
		mHandler.sendMessage(msg);
	}

	/**
	 * The code goes into a static field before posting, so two quick calls both open the product
	 * of the later code.
	 */
	public static void callMoregame (String p_strCode)
	{ 
		g_StrCode = p_strCode;
		Message msg = new Message();
		msg.what = MORE_GAME;
		mHandler.sendMessage(msg);
	}


	public static void callHomepage ()
	{
		Message msg = new Message();
		msg.what = MORE_HOMEPAGE;   
		mHandler.sendMessage(msg);
	}

	public static void googleSignIn ()
	{ 
		Message msg = new Message();
		msg.what = GOOGLE_SIGNIN;     
		mHandler.sendMessage(msg);
	}


	public static void googleSignOut ()
	{
		Message msg = new Message();
		msg.what = GOOGLE_SIGNOUT;   
		mHandler.sendMessage(msg);
	}

	public static void googleLeaderboard ()
	{
		Message msg = new Message();
		msg.what = GOOGLE_LEADERBOARD;   
		mHandler.sendMessage(msg);
	}

	public static void googleAchievement ()
	{
		Message msg = new Message();
		msg.what = GOOGLE_ACHIEVEMENT;   
		mHandler.sendMessage(msg); 
	}

	/**
	 * Posts only when the score beats the best posted so far this session. For example, 300 is
	 * sent, then 200 is dropped, then 500 is sent. The check ignores p_nMode, so a lower score in
	 * the other mode is also dropped.
	 */
	public static void googleSubmitScore( int p_nMode, int p_nScore )
	{
		if ( g_nSubmitScore < p_nScore )
		{
			g_nSubmitScore = p_nScore;
			Message msg = new Message();
			msg.what = GOOGLE_SUBMIT_SCORE;   
			msg.arg1 = p_nMode;
			msg.arg2 = p_nScore;
			mHandler.sendMessage(msg); 
		}
	}

	/**
	 * No filtering happens here; the handler decides which stage counts unlock something.
	 */
	public static void googleAchieveStage ( int p_nMode, int p_nStage )
	{
		Message msg = new Message();
		msg.what = GOOGLE_ACHIEVE_STAGE;   
		msg.arg1 = p_nMode;
		msg.arg2 = p_nStage;
		mHandler.sendMessage(msg);
	}

	public static void facebookSignIn ()
	{
		Message msg = new Message();
		msg.what = FACEBOOK_SIGNIN;   
		mHandler.sendMessage(msg);
	}

	public static void facebookPost ()
	{
		Message msg = new Message();
		msg.what = FACEBOOK_POST;   
		mHandler.sendMessage(msg);
	}

	public static void facebookReview ()
	{
		Message msg = new Message();
		msg.what = FACEBOOK_REVIEW;   
		mHandler.sendMessage(msg);
	}

	public static void facebookState ()
	{
		Message msg = new Message();
		msg.what = FACEBOOK_STATE;   
		mHandler.sendMessage(msg);
	}

	public static void etcLink ()
	{
		Message msg = new Message();
		msg.what = ETC_LINK;   
		mHandler.sendMessage(msg);
	}
	public static void traceScene ()
	{
		Message msg = new Message();
		msg.what = TRACER_SCENE;   
		mHandler.sendMessage(msg);
	}

	/**
	 * Re-anchors an existing banner to the top-left of its container, and does nothing if the
	 * banner is null. LayoutBottom below does the same at the bottom.
	 */
	public void LayoutTop () 
	{ 
		if (mAdViewBanner != null )
		{
			RelativeLayout.LayoutParams params = null;
			params = new RelativeLayout.LayoutParams
					(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

			mAdViewBanner.setLayoutParams (params);
		}

	} 

	public void LayoutBottom () 
	{
		if (mAdViewBanner != null )
		{
			RelativeLayout.LayoutParams params = null;
			params = new RelativeLayout.LayoutParams
					(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mAdViewBanner.setLayoutParams (params);
		}
	} 

	public void ShowBanner () 
	{
		if (mAdViewBanner != null )
		{
			mAdViewBanner.setVisibility(View.VISIBLE); 
		}
	} 

	public void HideBanner () 
	{
		if (mAdViewBanner != null )
		{
			mAdViewBanner.setVisibility(View.GONE); 
		}
	} 

	/**
	 * With no ad loaded, this starts another load and returns, so the rectangle appears only on a
	 * later call after onAdLoaded. When the rectangle is shown, the banner is hidden so the two
	 * are not visible together.
	 */
	public void ShowHalf ()
	{
		if ( mAdViewHalf != null ) 
		{
			if ( mbInterMiddleAdReady )
			{
				mAdViewHalf.setVisibility(View.VISIBLE); 
				if ( mAdViewBanner != null ) 
				{
					mAdViewBanner.setVisibility(View.GONE);
				}
			}else 
			{
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("5E5AA659F254454B8596FBC84EBC4AF5")
				.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
				.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
				.addTestDevice("EC62FC65180A790B5646AAFC3920A8C1")
				.addTestDevice("73CDDB8CD15B4E851094D8371F003B71")
				.addTestDevice("257F6AB701173F8EA1B2F632FCC28CE5")
				.addTestDevice("BBA517D3742B2ED52AAAC528CA0130F4")
				.addTestDevice("B52A607F2BAEAC14BFBA34866AA1B93D")
				.addTestDevice("EBE42D1AE16D393B5DF9E88C328FF02D")
				.addTestDevice("4A6A51B5A29D347B40755D935A0CF075")
				.addTestDevice("B47D65D7DE10EF6FFD2CDD5F4F0A2281")
				.addTestDevice("48760399760CC371D3610CA57AD017AC")
				.addTestDevice("A919516918C61880DAEB475BB63EC4B6")
				.addTestDevice("54AC0218A52ED77D9F2240FC8726987A")
				.addTestDevice("BFBA061429A071409306776013CF1983")
				.addTestDevice("C74F972F44D5867464AF02CF3D4EA9AC")
				.addTestDevice("95BFF63F0F88F1D2B2E282DB2202442F")
				.addTestDevice("9EB3135A2C50D68BE301113E3019F1D7")
				.addTestDevice("4C0316DF76D76754FECC91485E2CE2D7")
				.addTestDevice("88CF504319A94FF9D1C2237188F40075")
				.addTestDevice("5F5E1196BA9406C419F00A6BC6C7D478")
				.addTestDevice("4C2DD8431C00595D0E4B950A08D18FF9")
				.build();
				mAdViewHalf.loadAd(adRequest);
			}
		}
	}

	/**
	 * Hides the rectangle and makes the banner visible again, even if HideBanner had hidden it
	 * before.
	 */
	public void HideHalf () 
	{
		mAdViewHalf.setVisibility(View.GONE);
		if (mAdViewBanner != null )
		{
			mAdViewBanner.setVisibility(View.VISIBLE); 
		}
	} 

    /**
     * 99 is the value CheckMoreGame falls back to when the package at the index cannot be found.
     */
    public static int iMoreGameIndex = 99;
    /**
     * Looks up the package at iMoreGameIndex. If the lookup throws, including for an index outside
     * 0 to 3 such as 99, the index becomes 99; otherwise it is kept.
     */
    public void CheckMoreGame ()
    {
        String appname[] = 
        {  
            "kr.mrgames.superarrow",
            "com.mrgames.bshotgooglefree",
            "kr.mforce.dart",
            "com.mrgames.airshotgooglefree"
        };
    	try 
		{
			getPackageManager( ).getPackageInfo( appname[iMoreGameIndex], PackageManager.GET_ACTIVITIES );
		}
		catch( Exception e ) 
		{
		   e.printStackTrace();
		   iMoreGameIndex = 99;	   
		}
    }
    /**
     * Sets the index immediately and checks it later on the main thread. Until that check runs,
     * nativeGetMoreGame returns the requested index, and the check may then drop it to 99.
     */
    protected static void nativeCheckMoreGame( int index )
    { 
    	iMoreGameIndex = index;
	 	Message msg = new Message();
	 	msg.what = CHECKMOREGAME;     
	 	mHandler.sendMessage(msg);
    }
    protected static int nativeGetMoreGame( )
    { 
    	return iMoreGameIndex;
    }

    /**
     * Catches only NameNotFoundException, unlike CheckMoreGame, which catches any exception.
     */
    public boolean isPackageInstalled( String pkgName )
    {
       try {
          getPackageManager( ).getPackageInfo( pkgName, PackageManager.GET_ACTIVITIES );
       } catch( PackageManager.NameNotFoundException e ) {

          e.printStackTrace();
          return false;
       }

       return true;
    }

    
    /**
     * Builds a store details URL from iMoreGameIndex. Indices 0 to 5 append a package name, and
     * any other value, such as 99, leaves the bare prefix. Launch errors are printed and ignored.
     */
    public void SendUrl ()
    {
    	
    	String strurl = "market://details?id=";
    	switch (iMoreGameIndex)
		 {
		    case 0:
			     strurl += "kr.mrgames.superarrow";
			     break;
		    case 1:
		 	    strurl += "com.mrgames.bshotgooglefree";
		 	    break;
		    case 2:
		 	    strurl += "kr.mforce.dart";
		 	    break;
		    case 3:
		 	    strurl += "com.mrgames.airshotgooglefree";
		 	    break; 
		    case 4:
		 	    strurl += "com.mrgames.bubblebaseballnopay";
		 	    break; 
		    case 5:
		 	    strurl += "com.moventer.slashsweets_free";
		 	    break; 
		 }
    	
    	try 
    	{  
    		Uri uri = Uri.parse(strurl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    		startActivity(intent);  
    		
    	} 
    	catch (Exception e) 
    	{  
    		e.printStackTrace();  
    	}   
    	
    } 
    
    /**
     * Created in onCreate; onActivityResult calls it without a null check.
     */
    FacebookManager mFaceBookManager = null;
    /**
     * Read by the handler's ad cases and by onDestroy, and set true again in onCreate.
     */
    public boolean g_bAdmob = true;
}
