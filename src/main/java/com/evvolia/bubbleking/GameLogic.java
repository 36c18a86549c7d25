/*
 * Runs one round of a bubble-shooting game: it builds a Box2D world with side walls, fills a grid
 * of bubbles from a level file, and on each frame steps the physics, lowers the board and checks
 * whether the board is lost or cleared. init rebuilds everything and must run before updateLogic.
 * nextStage loads the level for the current mode and creates the arrow, the compressor and the
 * bubbles waiting to be shot. updateLogic is the per-frame driver: it moves to the next stage when
 * one is finished, lowers the ceiling on a timer, and plays staggered pop, score and combo
 * animations kept in shared vectors. Game mode 0 uses 12 rows and a ceiling from the start; any
 * other mode uses 40 rows and gets its ceiling later, from checkMode2Bubble.
 */
package com.evvolia.bubbleking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.evvolia.actor.Arrow;
import com.evvolia.actor.Bubble;
import com.evvolia.actor.Combo;
import com.evvolia.actor.Compress;
import com.evvolia.actor.Edge;
import com.evvolia.actor.Score;

import java.util.Random;
import java.util.Vector;

public class GameLogic {
    public static int START = 1;
    public static int PLAYING = 2;
    public static int PAUSE = 3;
    public static int CLEAR = 4;
    public static int GAMEOVER = 5;
    public static int NEXTMODE = 6;
    public static int NEXTSTAGE = 7;
    
    /**
     * Grid size. BUBBLE_Y is static and init rewrites it for each mode, so every row loop in this
     * class depends on init having run for the current mode. Most loops cover BUBBLE_X + 1 columns
     * so that the spare tenth column is cleared as well.
     */
    public static int BUBBLE_X = 9;
    public static int BUBBLE_Y = 12;

    GameActivity gameactivity;
    
    public Arrow arrow;
    public BubbleManager bubbleManager;
    /**
     * Cells are indexed [column][row]; both grids are sized for up to 10 columns and 60 rows,
     * which covers the 40 rows that mode 1 uses. Within this class, bubbles2 keeps a bubble whose
     * body was destroyed for the game-over effect, until doEffect empties its cell.
     */
    public Bubble[][] bubbles;
    public Bubble[][] bubbles2;    
    public boolean bCompress;
    public Bubble nextBubble;
    public Bubble launchBubble;    
    public Bubble moveBubble;
    public Compress compress;
    public boolean submitedScore;
    public boolean lives;
    public boolean score;
    public Random random;
    public World world;
    public WeldJoint wj;
    BubbleShooter bs;
    public float startdelay, startposx;
    public float cleardelay, clearposx;
    public int tempScore, tempLives;
    public int tempTotalScore;
    public boolean setBackground;
    public boolean resumed;
    /**
     * Total distance the board has been lowered; positions are compared with y minus moveDown. It
     * grows by 0.145 at each tick of speedTimer.
     */
    public float moveDown;
    float delta;
    
    public int currentColor ;
    public int nextColor;
    
    /**
     * Holds one of the static state codes above (START through NEXTSTAGE).
     */
    public int gameState;
    public float FASTSTEP = 0.025f;
    int FIVEMULTI = 5;
    int retrydelay = 0;
    int MAXLEVEL = 4;
    private int MINLEVEL = 0;
    int MULTI = 1;
    public int MULTIPLIER = 1;
    public float PAUSESTEP = 0f;
    public float SLOWSTEP = 1/90f;
    /**
     * STEP is the live physics step given to world.step, and TIMESTEP is the normal step (about
     * 1/60 s) that resume and retry restore. PAUSESTEP and STOPSTEP are 0, which freezes the
     * world.
     */
    public float STEP = 0.01666667f;
    public float TIMESTEP = 0.01666667f;
    public float STOPSTEP = 0f;
    /**
     * Seconds until the board first drops; after that it is reset to 1.5 seconds per drop.
     */
    public float speedTimer = 15;
    public int stage = 0;
    
    Edge ceiling;
    Edge lWall;
    Edge rWall;
    
    /**
     * Queues for the staggered animations: bubbleEffect holds Bubbles, bubbleScore holds Scores
     * and comboEffect holds Combos. Each has a frame counter (the *cnt fields) that resets when
     * its queue empties.
     */
    public Vector bubbleEffect = new Vector();
    
    public boolean bBubbleEffect = false;
    
    public int bubbleEffectcnt = 0;
    public int bubbleScorecnt = 0;
    public int comboEffectcnt = 0;
    public Vector bubbleScore = new Vector();
    public Vector comboEffect = new Vector();
    
    /**
     * In mode 1, gamemodebubblecnt is the index of the last filled row found by loadLevel2.
     * gamemodeshowbubblecnt is one more than the deepest row that still has a bubble above height
     * 25.
     */
    public int gamemodebubblecnt = 0;
    public int gamemodeshowbubblecnt = 0;
    
    Vector2 worldGravity;
    
    public GameLogic(BubbleShooter gs) {

        bs = gs;
        
        bubbles = new Bubble[10][60];
        bubbles2 = new Bubble[10][60];
    }
    
    /**
     * The order matters: BUBBLE_Y must be set before any grid loop; setupWorld disposes the old
     * world before stageFinished drops the references to its bodies; and nextStage then builds the
     * new stage's bodies in the fresh world.
     */
    public void init() {
        gameState = START;
        setBackground = true;
        
        if (bs.m_gamemode == 0) 
            BUBBLE_Y = 12;
        else
            BUBBLE_Y = 40;
        
        setupWorld();
        setupEdge();
        stageFinished();
        nextStage();

        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
        }
        
        // All three bombs are reset to one whenever a stage starts through init.
        bs.m_bomb1 = 1;
        bs.m_bomb2 = 1;
        bs.m_bomb3 = 1;
    }

    public Bubble[][] getGrid() {
        return bubbles;
    }

    public void setNextBubble() {
        // The colour is nextColor. The values 9 and 13 go where level bubbles get their column and
        // row, so this bubble is not placed in the grid.
        nextBubble = new Bubble(bs, world, 8 - 0.390625f, bs.swapY(580.0f + 134.0f) / 32.0f + 0.53125f, 0.53125f, nextColor, 9, 13, "Next Bubble");
    }

    public void setMoveBubble() {
        // Reads arrow.degree, so setupArrow must have run first or this call throws.
        moveBubble = new Bubble(bs, world, 8.0f - 0.421875f, bs.swapY(580.0f + 93.0f) / 32.0f + 0.75f,
                0.75f, currentColor, arrow.degree, "Move Bubble");        
    }

    public void launchBubble() {
        launchBubble = new Bubble(bs, world, 8.0f - 0.421875f, bs.swapY(580.0f + 93.0f) / 32.0f + 0.75f, 0.75f,
                currentColor, 9, 13, "Launch Bubble");
    }
    
    /**
     * Only drops references; the physics bodies go away when setupWorld disposes the world.
     */
    public void stageFinished() {
        clearBubbles();
        clearMoveBubble();
        clearNextBubble();
        clearLancerBubble();
        clearArrow();
        clearCompress();
    }
    
    public void clearBubbles() {
        for ( int j = 0; j < BUBBLE_Y; j++ ) {
            for ( int i = 0; i < BUBBLE_X + 1; i++ ) {
                bubbles[i][j] = null;
                bubbles2[i][j] = null;
            }
        }
    }
    
    public void clearMoveBubble() {
        moveBubble = null;
    }

    public void clearNextBubble() {
        nextBubble = null;
    }
    
    public void clearLancerBubble() {
        launchBubble = null;
    }

    public void clearArrow() {
        arrow = null;
    }
    
    public void clearCompress() {
        compress = null;
    }
    
    /**
     * Resets the timers and the score, then loads the grid and picks the current and next colours.
     * Those colours must be chosen before launchBubble and setNextBubble, which read them.
     */
    public void nextStage() {
        gameState = START;
        moveDown = 0;
        speedTimer = 15;
        STEP = TIMESTEP;
        bCompress = false;
        bs.m_score = 0;
        gamemodeshowbubblecnt = 0;
        
        startposx = 0.0f;
        startdelay = 0.0f;
        clearposx = 0.0f;
        cleardelay = 0.0f;
        retrydelay = 0;

        // A fresh generator seeded from the clock each stage, so the colour order differs from run
        // to run.
        random = new Random(System.currentTimeMillis());
        bubbleManager = new BubbleManager();

        if (bs.m_gamemode == 0) {
            loadLevel(bs.m_stage);
        }
        else                    
            loadLevel2(bs.m_stage2);
        
        setupArrow();
        setupCompress();
        
        currentColor = bubbleManager.nextBubbleIndex(random);
        nextColor = bubbleManager.nextBubbleIndex(random);
        
        launchBubble();
        setNextBubble();
    }
    
    /**
     * The level file is read as BUBBLE_Y rows of BUBBLE_X bytes, with the byte at row j, column i
     * stored at j*BUBBLE_X + i. Any byte other than the empty marker becomes the bubble's colour.
     */
    public void loadLevel(int stageNumber) {
        FileHandle levelFile = Gdx.files.internal("data/levels/level" + stageNumber + ".dat");
        byte[] levelData = levelFile.readBytes();
        gamemodebubblecnt = 0;

        for ( int j = 0; j < BUBBLE_Y; j++ ) {
            for ( int i = 0; i < BUBBLE_X + 1; i++ ) {
                bubbles[i][j] = null;
                bubbles2[i][j] = null;
            }
        }

        // 0x63 marks an empty cell in the level data
        for ( int j = 0; j < BUBBLE_Y; j++ ) {
            for ( int i = 0; i < BUBBLE_X; i++ ) {
                if ( levelData[j * BUBBLE_X + i] != 0x63 ) {                    
                    // Even rows are shifted right by 24 of the 48-unit column step, which staggers
                    // the grid. For example, column 0 gets x = 24/32 + 0.75 = 1.5 on an even row
                    // and x = 0.75 on an odd row. Rows are 42 units apart before swapY.
                    if ( (j % 2 ) == 0 ) 
                        bubbles[i][j] = new Bubble(bs, world, (float) (i * 48.0 + 24.0f) / 32.0f + 0.75f
                                , bs.swapY(j * 42.0f + 24.0f + 24.0f) / 32.0f , 0.75f, 
                                levelData[j * BUBBLE_X + i], i, j, "Bubble");
                    else
                        bubbles[i][j] = new Bubble(bs, world, i * 48.0f / 32.0f + 0.75f
                                 , bs.swapY(j * 42.0f + 24.0f + 24.0f) / 32.0f , 0.75f,
                                levelData[ j * BUBBLE_X + i], i, j, "Bubble");
                } else {
                    bubbles[i][j] = null;
                }
            }
        }
    }
    
    /**
     * Mode-1 level loader. It first finds where the level data ends, then places each row relative
     * to that last row, so deeper levels start higher above the field.
     */
    public void loadLevel2(int stageNumber) {
        int t = 0;

        FileHandle levelFile = Gdx.files.internal("data/levels/level2_" + stageNumber + ".dat");
        byte[] levelData = levelFile.readBytes();
        
        // find the first row that is completely empty
        loop1: for ( int j = 0; j < BUBBLE_Y; j++ ) {
            t = 0;
            for ( int i = 0; i < BUBBLE_X; i++ ) {
                if ( levelData[j * BUBBLE_X + i] == 0x63) {
                    t++;
                } 

                // BUBBLE_X is 9, so this fires only when all nine cells of row j are empty; the
                // row before it is then recorded as the last filled row. Example: rows 0 to 14
                // filled and row 15 empty gives gamemodebubblecnt = 14.
                if (t >= 9) {
                    gamemodebubblecnt = j-1;
                    break loop1;
                }
            }
        }
        
        for ( int j = 0; j < BUBBLE_Y; j++ ) {
            for ( int i = 0; i < BUBBLE_X + 1; i++ ) {
                bubbles[i][j] = null;
                bubbles2[i][j] = null;
            }
        }
                
        for ( int j = 0; j < BUBBLE_Y; j++ ) {
            for ( int i = 0; i < BUBBLE_X; i++ ) {
                if ( levelData[j * BUBBLE_X + i] != 0x63 ) {                    
                    if ( (j % 2 ) == 0 ) 
                        bubbles[i][j] = new Bubble(bs, world, (float) (i * 48.0 + 24.0f) / 32.0f + 0.75f
                                , (((gamemodebubblecnt - 6) * 42.0f - j * 42.0f + 800.0f)  + 24.0f) / 32.0f, 0.75f, 
                                levelData[j * BUBBLE_X + i], i, j, "Bubble");
                    else
                        bubbles[i][j] = new Bubble(bs, world, i * 48.0f / 32.0f + 0.75f
                                , (((gamemodebubblecnt - 6) * 42.0f - j * 42.0f + 800.0f)  + 24.0f) / 32.0f , 0.75f, 
                                levelData[j * BUBBLE_X + i], i, j, "Bubble");
                } else {
                    bubbles[i][j] = null;
                }
            }
        }
    }

    public void setupWorld() {
        // Zero gravity, so bubbles move only by the velocities they are given. Disposing the
        // previous world first releases all bodies created for the last stage.
        worldGravity = new Vector2(0, 0);
        if (world != null)
            world.dispose();
        world = new World(worldGravity, true);
        world.setContactListener(new GameContact(this));
    }
    
    /**
     * Walls run from y 0 to 25 at x = 0 and x = 15. Only mode 0 gets a ceiling here, at y =
     * 24.375.
     */
    public void setupEdge() {
        lWall = new Edge(world, 0.0f, 0.0f, 0.0f, 25.0f, "lWall"); 
        rWall = new Edge(world, 15.0f, 0.0f, 15.0f, 25.0f, "rWall");
        ceiling = null;
        if (bs.m_gamemode == 0)
            ceiling = new Edge(world, 0.0f, 24.375f, 
                15.0f, 24.375f, "ceiling");
    }

    public void setupArrow() {
        arrow = new Arrow(bs, world, 6.5625f, bs.swapY(727.0f) / 32.0f, 3.96875f, 4.875f);                
    }
    
    public void setupCompress() {
        compress = new Compress(bs, world, 0.375f, 24.25f);
    }

    /**
     * With STEP at 0, world.step does not advance and the board-drop branch in updateLogic is
     * skipped. speedTimer still counts down, though, so a drop is due as soon as STEP becomes
     * non-zero again.
     */
    public void pause() {
        STEP = PAUSESTEP;
    }

    public void resume() {
        STEP = TIMESTEP;
    }

    public void retry() {
        moveDown = 0;
        STEP = TIMESTEP;
    }
    
    public void update( float deltaTime, float runTime, float touch ) {

        updateLogic( deltaTime, runTime, touch );
    }

    public void debug_clear() {
        for ( int y = 0; y < BUBBLE_Y; y++ ) {
            for (int x = 0; x < BUBBLE_X; x++) {
                bubbles[x][y] = null;
            }
        }
    }
    
    /**
     * The order of checks is fixed: stage advance, then board drop, then failure, then clear, and
     * otherwise a normal physics frame. After a game over the final branch still runs with STEP at
     * 0, so the failure animation keeps playing while the world stays frozen.
     */
    public void updateLogic( float deltaTime, float gameTime, float touch ) {
        if ( gameState == NEXTSTAGE ) {
            if ( GameActivity.g_bGoogleSignIn ) {
                GameActivity.googleSubmitScore(bs.m_gamemode, bs.m_score);
                // Achievements are reported only for stages 1, 10, 50 and 100 of the mode just
                // cleared.
                int clearedStage = (bs.m_gamemode == 0) ? bs.m_stage : bs.m_stage2;
                if (clearedStage == 1 || clearedStage == 10 || clearedStage == 50 || clearedStage == 100) {
                    GameActivity.googleAchieveStage(bs.m_gamemode, clearedStage);
                }
            }
        
            if (bs.m_gamemode == 0) {
                // Keeps the best score reached for each stage, one array per mode.
                if ( bs.m_score >= bs.m_gamescore0[bs.m_stage] ) bs.m_gamescore0[bs.m_stage] = bs.m_score;
            }
            else {
                if ( bs.m_score >= bs.m_gamescore1[bs.m_stage2] ) bs.m_gamescore1[bs.m_stage2] = bs.m_score;
            }
            bs.m_bomb1 = 1;
            bs.m_bomb2 = 1;
            bs.m_bomb3 = 1;
            
            // In mode 0, passing stage 100, 200, … 700 moves m_mode to the next band, saves, and
            // returns to the mode screen. Stage 801 only saves and returns. Mode 1 does the same
            // at 101 and 201. Any other stage saves and calls init to load the next level
            // directly.
            if (bs.m_gamemode == 0) {
                bs.m_stage++;
                if (bs.m_stage == 101) {
                    bs.m_mode = 2;
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen);
                    GameActivity.nativeLayoutTop();
                    return;
                } else if (bs.m_stage == 201) {
                    bs.m_mode = 3;
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen);
                    GameActivity.nativeLayoutTop();
                    return;
                } else if (bs.m_stage == 301) {
                    bs.m_mode = 4;
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen);
                    GameActivity.nativeLayoutTop();
                    return;
                } else if (bs.m_stage == 401) {
                    bs.m_mode = 5;
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen);
                    GameActivity.nativeLayoutTop();
                    return;
                } else if (bs.m_stage == 501) {
                    bs.m_mode = 6;
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen);
                    GameActivity.nativeLayoutTop();
                    return;
                } else if (bs.m_stage == 601) {
                    bs.m_mode = 7;
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen);
                    GameActivity.nativeLayoutTop();
                    return;
                } if (bs.m_stage == 701) {
                    bs.m_mode = 8;
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen);
                    GameActivity.nativeLayoutTop();
                    return;
                } else if (bs.m_stage == 801) { 
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen);
                    GameActivity.nativeLayoutTop();
                    return;
                }
            } else {
                bs.m_stage2++;
                if (bs.m_stage2 == 101) {
                    bs.m_mode2 = 2;
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen2);
                    GameActivity.nativeLayoutTop();
                    return;
                } else if (bs.m_stage2 == 201) {
                    bs.SaveData();
                    stageFinished();
                    bs.setScreen(bs.modeScreen2);
                    GameActivity.nativeLayoutTop();
                    return;
                }
            }
            
            bs.SaveData();
            init();
            return;
        }

        if ( speedTimer > 0 ) speedTimer -= deltaTime;
        // STEP != 0 keeps the board from dropping while paused, stopped or cleared. In mode 0, or
        // once compression has begun, the ceiling body is rebuilt at the compressor's lowered
        // height so that shots stop against the new top.
        if ( speedTimer <= 0 && STEP != 0 ) {
            moveDown += 0.14500001f;
            speedTimer = 1.5f;
            STEP = TIMESTEP;
           
            if (bs.m_gamemode == 0 || bCompress == true) {
                if ( ceiling != null ) {
                    world.destroyBody( ceiling.body );
                    ceiling = null;
                    ceiling = new Edge(world, 0.0f, (compress.position.y - moveDown + compress.addY), 
                        15.0f, (compress.position.y - moveDown + compress.addY), "ceiling");
                }
            }
        }

        // doFailEffect runs before the state changes so that the remaining bubbles become the pop
        // animation. Any bubble in flight is destroyed so it cannot land on the cleared grid.
        if (gameState != GAMEOVER && checkFail()) {
            doFailEffect();

            gameState = GAMEOVER;
            STEP = STOPSTEP;

            if (bs.m_sound == 0)
                Assets.gameoverSound.play();

            if ( moveBubble != null ) {
                world.destroyBody( moveBubble.body );
                moveBubble = null;
            }
            
        } else if (bBubbleEffect == false && checkClear() == true && gameState != CLEAR && gameState != GAMEOVER) {
                STEP = STOPSTEP;
                gameState = CLEAR;
                if (bs.m_sound == 0)
                    Assets.clearSound.play();
                
                bubbleScore.removeAllElements();
                bubbleScore.clear();
                bubbleScorecnt = 0;
                
                comboEffect.removeAllElements();
                comboEffect.clear();
                comboEffectcnt = 0;
        
        } else {
            world.step( STEP, 8, 4);

            if (bs.m_gamemode == 0 || bCompress == true) { 
                compress.update( deltaTime, gameTime, 0 );
            }

            arrow.update( deltaTime, gameTime, 0);

            // These per-frame flags are reset on every bubble before any bubble updates, so a flag
            // set during this frame's updates is not wiped by a later reset.
            for ( int y = 0; y < BUBBLE_Y; y++ ) {
                for (int x = 0; x < BUBBLE_X + 1; x++) {
                    if (bubbles[x][y] != null) {
                        bubbles[x][y].chkFall = false;
                        bubbles[x][y].chkJump = false;
                    }
                }
            }
            
            for ( int y = 0; y < BUBBLE_Y; y++ ) {
                for (int x = 0; x < BUBBLE_X + 1; x++) {
                    if (bubbles[x][y] != null) {
                        bubbles[x][y].update( deltaTime, gameTime, 0 );
                    }
                }
            }
            
            if ( moveBubble != null ) {
                moveBubble.update( deltaTime, gameTime, 0 );

                // Once the shot bubble has settled, the shot and preview bodies are destroyed and
                // the preview colour is promoted. checkRemain may already have created the next
                // pair; only when it has not is a random colour drawn here.
                if ( moveBubble.fixed() ) {
                    world.destroyBody( moveBubble.body );
                    moveBubble = null;
                    world.destroyBody( nextBubble.body );
                    nextBubble = null;
                    
                    currentColor = nextColor;
                    
                    if (!checkRemain()) {
                        nextColor = bubbleManager.nextBubbleIndex( random );
                        launchBubble();
                        setNextBubble();
                    }
                } else if (bs.m_gamemode == 1) {
                    // In mode 1 a shot that rises more than 25 above the lowered board is
                    // discarded and the next colour is promoted, just as if it had landed.
                    if ( moveBubble.position.y - moveDown > 25.0f ) {
                        world.destroyBody( moveBubble.body );
                        moveBubble = null;
                        world.destroyBody( nextBubble.body );
                        nextBubble = null;
                        
                        currentColor = nextColor;
                        
                        if (!checkRemain()) {
                            nextColor = bubbleManager.nextBubbleIndex( random );
                            launchBubble();
                            setNextBubble();
                        }
                    }
                }
            }
            
            if ( bBubbleEffect ) {
                doEffect();
            }
            doScoreEffect();
            doComboEffect();
            
            if ( bs.m_gamemode == 1) {
                // Skipped while bubbles are popping, so the compression check sees the grid only
                // after an effect has finished.
                if (!bBubbleEffect) checkMode2Bubble();
            }
        }
    }

    // With few bubbles left, the next colour is picked from the colours still on the board.
    private boolean checkRemain() {
        int temp =0;
        boolean ret = false;
        int pickcolor = 0;
        
        // When 1 to 19 bubbles remain, the next colour is drawn at random from 0 to 7, repeating
        // until the colour is one still on the board. In that case it also creates the launch and
        // preview bubbles itself and returns true. An empty or fuller board returns false and
        // leaves that work to the caller.
        int[][] remain = new int[13][BUBBLE_Y];
        int[] cnt = new int[13];
        
        // nextInt() % 8 lies between -7 and 7; negating the negative results gives 0 to 7.
        pickcolor = random.nextInt() % 8;
        if (pickcolor < 0) pickcolor = -pickcolor;
        
        for ( int j = 0; j < BUBBLE_Y; j++ ) {
            for (int i = 0; i < BUBBLE_X; i++) {
                if (bubbles[i][j] != null) {
                    remain[bubbles[i][j].bubblenum][j]++;
                    cnt[bubbles[i][j].bubblenum]++;
                    temp++;
                 }
            }
        }
        
        if ( (temp < 20 ) && (temp > 0) ) {
            while (cnt[pickcolor] <= 0) {
                pickcolor = random.nextInt() % 8;
                if (pickcolor < 0) pickcolor = -pickcolor;               
            }
            
            nextColor = bubbleManager.nextBubbleIndex(pickcolor);
            launchBubble();
            setNextBubble();
            ret = true;
        }
        return ret;
    }
    
    /**
     * True only when no bubble remains in the first BUBBLE_X columns of the first BUBBLE_Y rows.
     */
    private boolean checkClear() {
        int temp =0;
        boolean ret = false;
        
        for ( int j = 0; j < BUBBLE_Y; j++ ) {
            for (int i = 0; i < BUBBLE_X; i++) {
                if (bubbles[i][j] != null) temp++;
            }
        }
        
        if (temp == 0) {
            ret = true;
        }
        return ret;
    }
 
    /**
     * Scans from the bottom row up for the deepest row that still has a bubble higher than 25
     * after the drop. Compression starts once that row is row 0. Example: with moveDown at 3.0,
     * addY becomes 5.25, and the ceiling is placed at compress.position.y + 2.25.
     */
    private void checkMode2Bubble() {
        for (int j= BUBBLE_Y; j >= 0; j--) {        
            for (int i = 0; i < BUBBLE_X; i++) {
                if ( bubbles[i][j] != null && bubbles[i][j].position.y - moveDown > 25.0f) {
                    gamemodeshowbubblecnt = j + 1;
                    // Setting j to -1 before break ends the outer loop as well.
                    j = -1;
                    break;
                }
            }
        }
 
        if (bCompress == false) {
            if (gamemodeshowbubblecnt == 1) {
                bCompress = true;
                compress.addY =  moveDown + 1.5f + 0.75f;
            
            if ( ceiling == null ) {
                ceiling = new Edge(world, 0.0f, (compress.position.y - moveDown + compress.addY), 
                    15.0f , (compress.position.y - moveDown + compress.addY), "ceiling");
                }
            }
        }
    }
    
    private boolean checkFail() {
        int temp = 0;
        boolean ret = false;
        
        // In mode 0 temp ends as the deepest row holding any bubble (0 if none). That row's lower
        // edge, passed through swapY and raised by the drop, is compared with the fail line at
        // 7.46875.
        if (bs.m_gamemode == 0) {
            for (int j = 0; j < BUBBLE_Y; j++) {
                for (int i = 0; i < BUBBLE_X; i++) {
                    if (bubbles[i][j] != null) temp = j;
                }
            }
            if ( bs.swapY((temp+1)*42f+24.0f + 24.f) / 32.f-bs.logic.moveDown < 7.46875f ) {
                ret = true;
            }
        }
        else {
            // only the lowest row that still holds a bubble is checked
            for (int j= BUBBLE_Y; j >= 0; j--) {
                
                for (int i = 0; i < BUBBLE_X; i++) {
                    if ( bubbles[i][j] != null ) {
                        // 0.375 is half of the 0.75 size passed to every Bubble. The value
                        // compared here is the bubble's y plus that half, minus the drop and 1.5.
                        if ( bubbles[i][j].position.y + (0.75f * 0.5f) - bs.logic.moveDown - 1.5f < 7.46875f ) {
                            ret = true;
                        }
                        j = -1;
                        break;
                    }
                }
            }
        }
        
        return ret;
    }
    
    private void doFailEffect() {
        int i = 0;
        int j = 0;
        
        // Each remaining bubble loses its body and moves into the effect queue and into bubbles2,
        // where doEffect later animates and removes it one by one.
        bBubbleEffect = true;
        
        for (i = 0; i < BUBBLE_X; i++) {
            for (j = 0; j < BUBBLE_Y; j++) {
                if (bubbles[i][j] != null) {
                    bubbleEffect.addElement(bubbles[i][j]);
                    bubbles[i][j].chkEffect = true;
                    bubbles2[i][j] = bubbles[i][j];
                    world.destroyBody(bubbles[i][j].body);                    
                    bubbles[i][j] = null;
                }
            }
        }
    }
        
    
    private void doComboEffect() {
        Combo s;
        if ( comboEffect.size() >= 0 ) {
            for (int i = 0; i < comboEffect.size(); i++) {
                s = (Combo) comboEffect.elementAt(i);
             
                // Entry i starts animating once the frame counter reaches 5*i, so entries start
                // five frames apart. An entry is removed at the step after its count reaches 25;
                // the removal steps i back so the next entry is not skipped.
                if (comboEffectcnt / 5 >= i) {
                    if (s.count >= 25) {
                        comboEffect.removeElementAt(i);
                        i--;
                    }
                    s.count++;
                }
            }
            
            comboEffectcnt++;
        
            if (comboEffect.size() <= 0) {
                comboEffectcnt = 0;
                comboEffect.removeAllElements();
                comboEffect.clear();
            }
        }
    }
    
    
    private void doScoreEffect()  {
 
        Score s;
            
        if ( bubbleScore.size() > 0 ) {
            
            // The points are added once, on the first frame of a batch: 100 for each queued score,
            // so three popped bubbles give 300.
            if ( bubbleScorecnt == 0 ) bs.m_score += bubbleScore.size() * 100;
            
            for (int i = 0; i < bubbleScore.size(); i++) {
                s = (Score) bubbleScore.elementAt(i);
             
                // Same staggering as the combo animation, but each score entry lasts only until
                // its count reaches 10.
                if (bubbleScorecnt / 5 >= i) {
                    if (s.count >= 10) {
                        bubbleScore.removeElementAt(i);
                        i--;
                    }
                    s.count++;
                }
            }
            
            bubbleScorecnt++;
        
            if (bubbleScore.size() <= 0) {
                bubbleScorecnt = 0;
                bubbleScore.removeAllElements();
                bubbleScore.clear();
            }
        }
    }
    
    private void doEffect() {
        Bubble s;
            
        for (int i = 0; i < bubbleEffect.size(); i++) {
            s = (Bubble) bubbleEffect.elementAt(i);
         
            // Each bubble starts five frames after the one before it. On its first frame it plays
            // the pop sound and leaves bubbles2. It then shows frames 1 to 9 of mEffect at its
            // position less the drop, and is removed on frame 10.
            if (bubbleEffectcnt / 5 >= i) {
                    s.effectCnt++;
                    if (s.effectCnt >= 10) {
                        
                        bubbleEffect.removeElementAt(i);
                        i--;
                    } else {
                        if (s.effectCnt == 1) {
                            if (bs.m_sound == 0) Assets.balljumpSnd.play();
                            bubbles2[s.curPosX][s.curPosY] = null;
                        }
                        s.mEffect[s.effectCnt].setPosition (
                                s.position.x - 0.90625f
                                , s.position.y - 0.828125f - moveDown);
                    }
            }
        }
        
        bubbleEffectcnt++;
        
        // When the queue empties, the effect flag is cleared, which allows updateLogic to test for
        // a clear and to run checkMode2Bubble again.
        if (bubbleEffect.size() <= 0) {
            bubbleEffectcnt = 0;
            bubbleEffect.removeAllElements();
            bubbleEffect.clear();
            bBubbleEffect = false;
        }
    }
}
