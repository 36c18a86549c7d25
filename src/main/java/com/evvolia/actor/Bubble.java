/*
 * Models one bubble of a hex-grid shooter as a Box2D body with two aligned sprites and eleven
 * effect frames; it is either a launched mover or a static grid cell. Once a mover is marked
 * fixed, update snaps it to the nearest of the six cells around the bubble it hit and puts a
 * static replacement in the shared grid from bs.logic. It then flood-fills matching neighbours
 * through the chkJump flags and removes them for groups of three or more, or runs a bomb for types
 * 9 to 11. Group removals flood-fill from row 0 through the chkFall flags and drop unreached
 * bubbles, queuing each removed bubble in bubbleEffect and bubbles2 before destroying its body and
 * nulling its cell.
 */
package com.evvolia.actor;

import android.graphics.Point;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;
import com.evvolia.bubbleking.GameLogic;

import java.util.Vector;

public class Bubble extends Actor
{	
	/**
	 * Picks the "bubble0"/"bubble1" sprites and the effect frames; 9, 10 and 11 select doBomb1,
	 * doBomb2 and doBomb3 in update, and every value of 9 or more uses the "effect8" frames.
	 */
	public int bubblenum;
	private int fixedAnim;
	int i;
	
	/**
	 * chkJump and chkFall are visit marks for the match and attachment flood fills; this class
	 * only ever sets them, so they must be cleared elsewhere before the next search.
	 */
	public boolean fixed, blink, chkJump, chkFall, released, chkNull;
	public boolean chkEffect;
	
	public float moveX, moveY;
	
	Vector neighbors;
	/**
	 * Match group built when a mover lands; element 0 starts as the mover and is swapped for its
	 * static grid replacement.
	 */
	public Vector checkJump;
	
	BubbleShooter bs;
	
	/**
	 * colPosX of -1 makes currentPosition snap straight to row 0 instead of searching around
	 * colPosX/colPosY.
	 */
	public int curPosX, curPosY, colPosX, colPosY;
	
	private static float MAX_BUBBLE_SPEED = 34.0f;
	private static float MOVEDOWN_SPPED = 42.0f;
	private static float MINIMUM_DISTANCE = 2016.0f;
	private static float FALL_SPEED = 1f;
	public float radius;
	/**
	 * Example: bubblenum 2 gives (2+1)*10 = 30 points.
	 */
	public int	points;
	// 애니메이션 처리
	public TextureAtlas atlas = Assets.atlas;
	public TextureAtlas atlas2 = Assets.atlas2;
	Vector2 centerpos = new Vector2();
	public Sprite[]	mEffect = new Sprite[11];
	public Sprite	mSprite2 = new Sprite();
	
	public int chkjump = 0;
	
	/**
	 * setEffect and doBomb2 reset effectnum to 0 before counting; doBomb1 keeps adding to the
	 * previous count.
	 */
	public int effectCnt, effectnum = 0;
	
	/**
	 * Builds a launched bubble: a dynamic body given one impulse toward angle theta, with fixed
	 * left false so update only tracks its flight.
	 */
	public Bubble(BubbleShooter _bs, World world, float xPos, float yPos, float radius, int bubblenum, float theta, String name)
	{
		super(world);
		this.bs = _bs;
		this.radius = radius;
		// Offsets equal the radius, so sprite corners are placed at the centre minus the radius.
		width = radius * 2;
		height = radius * 2;
		xOffset = radius;
		yOffset = radius;
		this.bubblenum = bubblenum;
		this.points = (bubblenum+1) * 10;
		position.set(xPos, yPos);

		BodyDef mBodyDef = new BodyDef();
		mBodyDef.position.set(xPos, yPos);
		mBodyDef.type = BodyDef.BodyType.DynamicBody;
		body = world.createBody(mBodyDef);
		body.setUserData(this);
		// Bullet mode gives this fast body continuous collision checks so it does not tunnel
		// through grid bubbles.
		body.setBullet(true);
		
		CircleShape circle = new CircleShape();
		circle.setRadius(radius);
		
		fixture = body.createFixture(circle, 0.0f);
		fixture.setUserData("Move Bubble");
		// Restitution 1 and friction 0 make wall bounces keep full speed; the "Move Bubble" label
		// tells this fixture apart from the "Bubble" grid fixtures.
		fixture.setRestitution(1);
		fixture.setFriction(0);

		//각각의 텍스쳐의 버블과 이펙트버블 설정 
		mSprite = atlas.createSprite("bubble0"+bubblenum);
		mSprite.setBounds(position.x - radius, position.y - radius, radius*2, radius*2);
		mSprite.setOrigin(radius, radius);
		
		// The second frame shares bounds and origin with mSprite, and every position update moves
		// both together.
		mSprite2 = atlas.createSprite("bubble1" + bubblenum);
		mSprite2.setBounds(position.x - radius, position.y - radius, radius*2, radius*2);
		mSprite2.setOrigin(radius, radius);
		
		// 방향을 위한 값 
		moveX = (float)(MAX_BUBBLE_SPEED*Math.cos(theta));
		// Example: theta = π/2 gives moveX ≈ 0 and moveY = 34, a straight upward impulse.
		moveY = (float)(MAX_BUBBLE_SPEED*Math.sin(theta));
		
		if(bubblenum >= 9) {
			for(i = 0; i < 11; i++)
			{
				mEffect[i] = atlas2.createSprite("effect8"+i);
				// 58/64 and 53/64 are half of the 29/16 by 53/32 frame size, so each effect frame
				// is centred on the bubble.
				mEffect[i].setBounds(position.x - (58.0f/64.0f), position.y - (53.0f/64.0f), 29.0f/16.0f, 53.0f/32.0f);
				mEffect[i].setOrigin((58.0f/64.0f), (53.0f/64.0f));
			}
		}
		else {
			for(i = 0; i < 11; i++)
			{
				mEffect[i] = atlas2.createSprite("effect"+bubblenum+i);
				mEffect[i].setBounds(position.x - (58.0f/64.0f), position.y - (53.0f/64.0f), 29.0f/16.0f, 53.0f/32.0f);
				mEffect[i].setOrigin((58.0f/64.0f), (53.0f/64.0f));
			}
		}
		
		this.name = name;
		
		// Applied once here; after this, the velocity changes only through collisions.
		body.applyLinearImpulse(new Vector2(moveX, moveY), body.getLocalCenter());
		
		fixed = false;
		
		effectCnt = 0;
		
		chkNull = false;
		chkEffect = false;
	}
	
	/**
	 * Builds a static grid bubble at cell (curPosX, curPosY), marked fixed from the start.
	 */
	public Bubble(BubbleShooter _bs, World world, float xPos, float yPos, float radius, int bubblenum,int curPosX,int curPosY, String name)
	{
		super(world);
		this.bs = _bs;
		this.radius = radius;
		width = radius * 2;
		height = radius * 2;
		xOffset = radius;
		yOffset = radius;
		this.bubblenum = bubblenum;
		this.points = (bubblenum+1) * 10;
		position.set(xPos, yPos);
		
		BodyDef mBodyDef = new BodyDef();
		mBodyDef.position.set(xPos, yPos);
		mBodyDef.type = BodyDef.BodyType.StaticBody;
		body = world.createBody(mBodyDef);
		body.setUserData(this);
		body.setBullet(true);
		
		// Only the row-end cells keep the full radius: columns 0 and 8 on even rows, 1 and 8 on
		// odd rows, since odd rows are shifted half a cell left.
		CircleShape circle = new CircleShape();
		//짝수 줄의 양 끝
		if(curPosY%2 == 0 && ( curPosX == 0 || curPosX == 8) ) {
			circle.setRadius(radius);
		}
		//홀수 줄의 양 끝
		else if(curPosY%2 == 1 && ( curPosX == 1 || curPosX == 8) ) {
			circle.setRadius(radius);
		}
		//이외 다른 값을 가질때
		else {
			// Shrinks the collider by 6/32; for radius 0.75 this gives 0.5625, smaller than the
			// drawn sprite.
			circle.setRadius((32.0f*radius - 6.0f)/32.0f);
		}

		
		fixture = body.createFixture(circle, 0.0f);
		fixture.setUserData("Bubble");
		fixture.setRestitution(1);
		fixture.setFriction(0);
		
		mSprite = atlas.createSprite("bubble0"+bubblenum);
		mSprite.setBounds(position.x - radius, position.y - radius, radius*2, radius*2);
		mSprite.setOrigin(radius, radius);

		mSprite2 = atlas.createSprite("bubble1" + bubblenum);
		mSprite2.setBounds(position.x - radius, position.y - radius, radius*2, radius*2);
		mSprite2.setOrigin(radius, radius);
	
		if(bubblenum >= 9) {
			for(i = 0; i < 11; i++)
			{
				mEffect[i] = atlas2.createSprite("effect8"+i);
				mEffect[i].setBounds(position.x - (58.0f/64.0f), position.y - (53.0f/64.0f), 29.0f/16.0f, 53.0f/32.0f);
				mEffect[i].setOrigin((58.0f/64.0f), (53.0f/64.0f));
			}
		}
		else {
			for(i = 0; i < 11; i++)
			{
				mEffect[i] = atlas2.createSprite("effect"+bubblenum+i);
				mEffect[i].setBounds(position.x - (58.0f/64.0f), position.y - (53.0f/64.0f), 29.0f/16.0f, 53.0f/32.0f);
				mEffect[i].setOrigin((58.0f/64.0f), (53.0f/64.0f));
			}
		}
	
		this.name = name;
		

		this.curPosX = curPosX;
		this.curPosY = curPosY;
		
		fixed = true;
		
		effectCnt = 0;
		
		chkNull = false;
		chkEffect = false;
	}
	
	
	/**
	 * Clamps the stored cell into the grid without searching or updating the fields: odd rows to
	 * columns 1..8, even rows to 0..8, rows to 0 and above.
	 */
	public Point currentPosition2()
	{
		int posX = curPosX;
		int posY = curPosY;
		
		if(posY%2 == 1 && posX <= 0)
			posX = 1;
		if(posY%2 == 1 && posX >= 8)
			posX = 8;
		if(posX > 8)
			posX = 8;
		if(posX < 0)
			posX = 0;
		if(posY < 0)
			posY = 0;
	
		return new Point(posX, posY);
	}


	
	/**
	 * Picks the landing cell for the mover, stores it in curPosX/curPosY and returns it.
	 */
	public Point currentPosition()
	{
		int posX = 0;
		int posY = 0;
		
		float templen = 1000000000.0f;
		
		int array[][] = new int[6][2];
		
		if(colPosX == -1)
		{
			// Example: position.x = 3.0 with xOffset 0.75 gives floor((96 - 24) / 48) = 1, so
			// column 1 of row 0.
			posX = (int) Math.floor((position.x*32.0f-xOffset*32.0f) / 48.0f);
			posY = 0;
			curPosX = posX;
			curPosY = posY;

			return new Point(posX, posY);
		}
		else
		{
			//홀수줄과 짝수줄에 본드되는 버블의 위치를 다르게 합니다.
			if(colPosY%2==0)
			{
				// Six neighbours of an even-row cell: left, right, and columns x and x+1 in the
				// rows above and below; for (3,2) that is (2,2),(4,2),(3,1),(4,1),(3,3),(4,3).
				array[0][0] = colPosX-1;
				array[0][1] = colPosY;
				array[1][0] = colPosX+1;
				array[1][1] = colPosY;
				array[2][0] = colPosX;
				array[2][1] = colPosY-1;
				array[3][0] = colPosX+1;
				array[3][1] = colPosY-1;
				array[4][0] = colPosX;
				array[4][1] = colPosY+1;
				array[5][0] = colPosX+1;
				array[5][1] = colPosY+1;
			}
			else
			{
				// Odd rows sit half a cell left, so the rows above and below use columns x-1 and
				// x; for (3,1) that is (2,1),(4,1),(2,0),(3,0),(2,2),(3,2).
				array[0][0] = colPosX-1;
				array[0][1] = colPosY;
				array[1][0] = colPosX+1;
				array[1][1] = colPosY;
				array[2][0] = colPosX-1;
				array[2][1] = colPosY-1;
				array[3][0] = colPosX;
				array[3][1] = colPosY-1;
				array[4][0] = colPosX-1;
				array[4][1] = colPosY+1;
				array[5][0] = colPosX;
				array[5][1] = colPosY+1;
			}
			
			for(int i=0;i<6;i++)
			{
				// Column 0 and columns beyond 8 do not exist on odd rows.
				if(array[i][1]%2==1&&(array[i][0] <= 0 || array[i][0] > 8))
					continue;

				// Candidate centre in world units: 48 px columns, 24 px half-cell shift on odd
				// rows, divided by 32 px per unit.
				float lenx = ((48*array[i][0])+24-(array[i][1]%2)*24) / 32.0f + xOffset;
				float leny;
				
				// Mode 0 maps rows through bs.swapY; other modes count rows down from a top that
				// depends on gamemodebubblecnt. Both subtract moveDown because the board is drawn
				// shifted down by it.
				if( bs.m_gamemode == 0 )
					 leny = (bs.swapY((42*array[i][1])+24+22)) /32.0f - bs.logic.moveDown ;
				else
					 leny = ((((bs.logic.gamemodebubblecnt)-6) * 42.0f  - (42*array[i][1]) + 800.0f+24.0f) / 32.0f - bs.logic.moveDown);
				
				// Squared distance is enough for picking the minimum; with <=, a later candidate
				// wins a tie.
				float	len = (lenx - position.x) * (lenx - position.x) + (leny - position.y) * (leny - position.y);
				
				if(len <= templen)
				{					
					posX = array[i][0];
					posY = array[i][1];

					templen = len;

					
				}
			}
			
			// Same clamp as currentPosition2, covering even-row candidates that the skip above
			// lets through.
			if(posY%2 == 1 && posX <= 0)
				posX = 1;
			if(posY%2 == 1 && posX >= 8)
				posX = 8;
			if(posX > 8)
				posX = 8;
			if(posX < 0)
				posX = 0;
			if(posY < 0)
				posY = 0;
			
			curPosX = posX;
			curPosY = posY;
			
			return new Point(posX, posY);
		}
	}
	
	/**
	 * Dispatches on name: a fixed mover is resolved once, grid bubbles follow moveDown, and
	 * launcher bubbles stay at their set position.
	 */
	@Override
	public void update(float Cwidth, float cheight, float elapsedTime)
	{
		if(name.equals("Move Bubble"))
		{
			// Body position is copied first so the landing search uses where physics left the
			// mover.
			position.set(body.getPosition());

			if(fixed)
			{
				
				Point currentPoint = currentPosition();
				neighbors = getNeighbors(currentPoint);
				
				boolean bret = true;
				
				if(bret)
				{
					fixed = true;

					Bubble[][] grid = bs.logic.getGrid();

					//각 버블의 위치 값 지정 
					if( bs.m_gamemode == 0)
					{
						// Example: cell (2,1) gives (24 + 96 - 24) / 32 = 3.0, plus xOffset.
						position.x = ((24) + (currentPoint.x * 48) - (currentPoint.y % 2 * 24)) / 32.0f + xOffset;
						position.y = ((bs.swapY((currentPoint.y * 42) + 24 + 24 )) / 32.0f);
						
					}
					else 
					{
						position.x = ((24) + (currentPoint.x * 48) - (currentPoint.y % 2 * 24)) / 32.0f + xOffset;
						position.y =  ((bs.logic.gamemodebubblecnt-6) * 42.0f - (currentPoint.y * 42)  + 800.0f + 24)/32.0f;
					}
					// Fresh group per landing. The search runs before this cell is written into
					// grid, so the mover reaches neighbours only through the list it passes in.
					checkJump = new Vector();

					DoCheckJump(checkJump, neighbors);
						
					chkjump = checkJump.size();
					
					// Fewer than three linked bubbles breaks the combo; special types still
					// trigger their bomb.
					if(chkjump < 3)
					{
						bs.m_combo = 0;
						
						// Replacement takes bs.logic.currentColor and radius 0.75; its stored
						// position stays unshifted and moveDown is applied only to the body and
						// sprites.
						Bubble mBubble = new Bubble(bs, bs.logic.world, position.x, position.y, 0.75f, bs.logic.currentColor, currentPoint.x,currentPoint.y, "Bubble");
						mBubble.name = "Bubble";
						mBubble.chkEffect = false;
						mBubble.fixedAnim = 0;
						
						float xPos = mBubble.position.x;
						float yPos = mBubble.position.y - bs.logic.moveDown;
						
						mBubble.body.setTransform(xPos, yPos, 0);
						mBubble.mSprite.setPosition(xPos-xOffset, yPos-yOffset);
						mBubble.mSprite2.setPosition(xPos-xOffset, yPos-yOffset);
						
						// Placing it now makes the new bubble reachable by the later checkFall
						// flood fill.
						grid[currentPoint.x][currentPoint.y] = mBubble;
							
						if(bs.m_sound == 0)
							Assets.ballbombSnd.play();
						
						if(bubblenum == 9)
						{
							checkJump.remove(0);
							checkJump.add(0, grid[currentPoint.x][currentPoint.y]);
							doBomb1(currentPoint.x, currentPoint.y);
						}
						else if(bubblenum == 10)
						{	
							checkJump.remove(0);
							checkJump.add(0, grid[currentPoint.x][currentPoint.y]);
							doBomb2(currentPoint.x,currentPoint.y);
						}
						else if(bubblenum == 11)
						{
							// Clears the effect marks on the group before doBomb3 removes only the
							// landed bubble.
							for (int j = 0; j < checkJump.size(); j++)
							{
								Bubble mBubble3 = (Bubble) checkJump.elementAt(j);
								mBubble3.chkEffect = false;
								
							}
							// Clearing checkJump leaves the bubbles in the grid; only their
							// chkEffect marks are reset.
							checkJump.clear();
							
							doBomb3(currentPoint.x,currentPoint.y);
							return;
						}
						else
						{
							for(int j=0; j<checkJump.size(); j++)
							{
								Bubble mBubble3 = (Bubble) checkJump.elementAt(j);
								mBubble3.chkEffect = false;
							}
							checkJump.clear();
						}
	
					}
					else
					{
						// Each consecutive landing that completes a group raises m_combo;
						// setEffect shows a combo once it exceeds 1.
						bs.m_combo++;
						
						Bubble mBubble = new Bubble(bs, bs.logic.world, position.x, position.y, 0.75f, bs.logic.currentColor, currentPoint.x,currentPoint.y, "Bubble");
						mBubble.name = "Bubble";
						mBubble.fixedAnim = 0;
						
						float xPos = mBubble.position.x;
						float yPos = mBubble.position.y - bs.logic.moveDown;
						
						mBubble.body.setTransform(xPos, yPos, 0);
						mBubble.mSprite.setPosition(xPos-xOffset, yPos-yOffset);
						mBubble.mSprite2.setPosition(xPos-xOffset, yPos-yOffset);
						
						grid[currentPoint.x][currentPoint.y] = mBubble;
						// Swaps the mover for its grid replacement so removal destroys the static
						// body in the landed cell.
						checkJump.remove(0);
						checkJump.add(0, mBubble);
						
						if(bs.m_sound == 0)
							Assets.ballbombSnd.play();
						
						//매치 팡 마법!!!
						if(bubblenum == 9)
						{
							checkJump.remove(0);
							checkJump.add(0, grid[currentPoint.x][currentPoint.y]);
							doBomb1(currentPoint.x, currentPoint.y);
						}
						else if(bubblenum == 10)
						{
							checkJump.remove(0);
							checkJump.add(0, grid[currentPoint.x][currentPoint.y]);
							doBomb2(currentPoint.x,currentPoint.y);
						}
						else if(bubblenum == 11)
						{
							for (int j = 0; j < checkJump.size(); j++)
							{
								Bubble mBubble3 = (Bubble) checkJump.elementAt(j);
								mBubble3.chkEffect = false;
							}
							checkJump.clear();
							
							doBomb3(currentPoint.x,currentPoint.y);
						}
						else
						{
							setEffect();
						}
						

					}
						
				}
			}
			else
			{
				// In flight the sprites just follow the body.
				mSprite.setPosition(position.x - xOffset , position.y - yOffset);
				mSprite2.setPosition(position.x - xOffset , position.y - yOffset);
				
			}
		}
		else if(name.equals("Bubble"))
		{
			
			
			// Grid bubbles keep their layout position and are redrawn moveDown lower each frame,
			// so the whole board shifts as moveDown grows.
			float xPos = position.x;
			float yPos = position.y - bs.logic.moveDown;
			

			body.setTransform(xPos, yPos, 0);
			mSprite.setPosition(xPos-xOffset, yPos-yOffset);
			mSprite2.setPosition(xPos-xOffset, yPos-yOffset);
			
		}
		else if(name.equals("Launch Bubble") || name.equals("Next Bubble"))
		{
			// No moveDown shift, so launcher bubbles stay put while the board moves.
			float xPos = position.x;
			float yPos = position.y;
			
			body.setTransform(xPos, yPos, 0);
			mSprite.setPosition(xPos-xOffset, yPos-yOffset);
			mSprite2.setPosition(xPos-xOffset, yPos-yOffset);
		}
	}
	
	/**
	 * Lowers moveDown by 2.1750002, stopping at 0, then removes only the bubble in the landed
	 * cell; no Score is queued.
	 */
	public void doBomb3(int posX, int posY)
	{
		
		bs.logic.bBubbleEffect = true;
		Bubble[][] grid = bs.logic.getGrid();
		if(bs.logic.moveDown < 2.1750002f)
		{
			bs.logic.moveDown = 0;
		}
		else
		{
			bs.logic.moveDown -= 2.1750002f;
		}		

		if(grid[posX][posY] != null)
		{
			bs.logic.bubbleEffect.addElement(grid[posX][posY]);
			grid[posX][posY].chkEffect = true;
			bs.logic.bubbles2[posX][posY] = grid[posX][posY];

			world.destroyBody(grid[posX][posY].body);
			grid[posX][posY] = null;
		}
	}
	
	/**
	 * Removes the whole match group, even one smaller than three, then drops bubbles no longer
	 * attached to row 0.
	 */
	public void doBomb1(int posX, int posY)
	{
				
		bs.logic.bBubbleEffect = true;
		
		Bubble[][] grid = bs.logic.getGrid();
		
		released = true;
		
		// Loops over chkjump, the group size counted before the special swap, so all entries are
		// covered.
		for (int j = 0; j < chkjump; j++)
		{
			Bubble mBubble = (Bubble) checkJump.elementAt(j);
			bs.logic.bubbleEffect.addElement(mBubble);
			mBubble.chkEffect = true;
			effectnum++;
			
			// currentPosition2 turns each member's stored cell into a valid grid index before the
			// lookup.
			Point p = mBubble.currentPosition2();
			
			if(grid[p.x][p.y] != null)
			{
				Score mScore = new Score(bs, world, p.x, p.y);
				bs.logic.bubbleScore.addElement(mScore);
				bs.logic.bubbles2[p.x][p.y] = grid[p.x][p.y];
				this.world.destroyBody(grid[p.x][p.y].body);
				grid[p.x][p.y] = null;
			}
		}
		
		// 맨 윗줄에 이어진 버블을 표시한 뒤, 표시되지 않은 버블을 떨어뜨립니다.
		for(int x=0; x < GameLogic.BUBBLE_X; x++)
		{
			// checkFall marks every bubble reachable from this top-row bubble through neighbours.
			if(grid[x][0] != null)
			{
				grid[x][0].checkFall();
			}
		}
		// Any bubble left unmarked is detached; chkEffect skips bubbles already queued by the
		// group loop above.
		for(int x=0; x < GameLogic.BUBBLE_X; x++)
		{
			for(int y=0; y < GameLogic.BUBBLE_Y; y++)
			{
				if(grid[x][y] != null && !grid[x][y].checked() && !grid[x][y].chkEffect)
				{
					Score mScore = new Score(bs, world, x, y);
					bs.logic.bubbleScore.addElement(mScore);
					bs.logic.bubbleEffect.addElement(grid[x][y]);
					grid[x][y].chkEffect = true;
					effectnum++;
					bs.logic.bubbles2[x][y] = grid[x][y];
					

					this.world.destroyBody(grid[x][y].body);
					grid[x][y] = null;
				}
			}
		}
		
		
	}
	
	
	/**
	 * With no linked bubbles it removes itself; otherwise it clears every column from the landing
	 * row down.
	 */
	public void doBomb2(int posX, int posY)
	{
		
		effectnum = 0;
		bs.logic.bBubbleEffect = true;
		
		Bubble[][] grid = bs.logic.getGrid();
		
		// chkjump of 1 means the group holds only the landed bubble, since a special type links
		// every non-null neighbour.
		if(chkjump == 1)
		{
			Bubble mBubble = (Bubble)checkJump.elementAt(0);
			bs.logic.bubbleEffect.addElement(mBubble);
			mBubble.chkEffect = true;
			effectnum++;
			
			Point p = mBubble.currentPosition2();
			
			if(grid[p.x][p.y] != null)
			{
				Score mScore = new Score(bs, world, p.x, p.y);
				bs.logic.bubbleScore.addElement(mScore);
				bs.logic.bubbles2[p.x][p.y] = grid[p.x][p.y];
				this.world.destroyBody(grid[p.x][p.y].body);
				grid[p.x][p.y] = null;
			}
		}
		else
		{
			for(int x=0; x < GameLogic.BUBBLE_X; x++)
			{
				for(int y=posY; y < GameLogic.BUBBLE_Y; y++)
				{
					if(grid[x][y] != null)
					{
						Score mScore = new Score(bs, world, x, y);
						bs.logic.bubbleScore.addElement(mScore);
						bs.logic.bubbleEffect.addElement(grid[x][y]);
						grid[x][y].chkEffect = true;
						effectnum++;
						bs.logic.bubbles2[x][y] = grid[x][y];
						

						this.world.destroyBody(grid[x][y].body);
						grid[x][y] = null;
					}
				}
			}
		}
	}
	
	
	/**
	 * Normal removal for groups of three or more: queue, score and destroy the group, then drop
	 * detached bubbles.
	 */
	private void setEffect()
	{

		effectnum = 0;
		
		bs.logic.bBubbleEffect = true;
		
		if(chkjump >= 3)
		{
			Bubble[][] grid = bs.logic.getGrid();
			
			released = true;
			
			for (int j = 0; j < chkjump; j++)
			{
				Bubble mBubble = (Bubble) checkJump.elementAt(j);	
				bs.logic.bubbleEffect.addElement(mBubble);
				mBubble.chkEffect = true;
				effectnum++;
				
				Point p = mBubble.currentPosition2();
				
				// A combo badge is made once per group, at the first member, showing m_combo - 1.
				if(bs.m_combo > 1)
				{
					if(j == 0)
					{
						Combo comboeffect = new Combo(bs, world,p.x,p.y, bs.m_combo-1);
						bs.logic.comboEffect.addElement(comboeffect);
					}
				}
					
					
				if(grid[p.x][p.y] != null)
				{
					Score mScore = new Score(bs, world, p.x, p.y);
					bs.logic.bubbleScore.addElement(mScore);
					bs.logic.bubbles2[p.x][p.y] = grid[p.x][p.y];
					this.world.destroyBody(grid[p.x][p.y].body);
					grid[p.x][p.y] = null;
				}
			}

			
			for(int x=0; x < GameLogic.BUBBLE_X; x++)
			{
				if(grid[x][0] != null)
				{
					grid[x][0].checkFall();
				}
			}
			for(int x=0; x < GameLogic.BUBBLE_X; x++)
			{
				// The detached sweep starts at row gamemodeshowbubblecnt, so rows above it are
				// never dropped here.
				for(int y=bs.logic.gamemodeshowbubblecnt; y < GameLogic.BUBBLE_Y; y++)
				{
					if(grid[x][y] != null && !grid[x][y].checked() && !grid[x][y].chkEffect)
					{
						Score mScore = new Score(bs, world, x, y);
						bs.logic.bubbleScore.addElement(mScore);
						bs.logic.bubbleEffect.addElement(grid[x][y]);
						grid[x][y].chkEffect = true;
						effectnum++;
						bs.logic.bubbles2[x][y] = grid[x][y];
						

						this.world.destroyBody(grid[x][y].body);
						grid[x][y] = null;
					}
				}
			}
			
		}
		
	}

	private void removeBubbles()
	{
		if(chkjump >= 3)
		{

			Bubble grid[][] = bs.logic.getGrid();
			
			released = true;

			for (int j = 0; j < chkjump; j++)
			{
				Bubble mBubble = (Bubble) checkJump.elementAt(j);
				
				Point p = mBubble.currentPosition2();

				
				if(grid[p.x][p.y] != null)
				{
					this.world.destroyBody(grid[p.x][p.y].body);
					grid[p.x][p.y] = null;
				}

			}
		
			for(int x=0; x < GameLogic.BUBBLE_X; x++)
			{
				if(grid[x][0] != null)
				{
					grid[x][0].checkFall();
				}
			}
			for(int x=0; x < GameLogic.BUBBLE_X; x++)
			{
				for(int y=0; y < GameLogic.BUBBLE_Y; y++)
				{
					if(grid[x][y] != null && !grid[x][y].checked())
					{
						this.world.destroyBody(grid[x][y].body);
						grid[x][y] = null;
						
					}
				}
			}
		}
	}
	
	/**
	 * Returns the grid entries of the hex neighbours of p, nulls included; callers skip the nulls.
	 */
	public Vector getNeighbors(Point p)
	{
		Bubble bubbles[][] = bs.logic.getGrid();
		
		int x = p.x;
		int y = p.y;
		
		Vector list = new Vector();

		// Even rows link to columns x and x+1 above and below; at column 8 only column x is used.
		if((y%2) == 0)
		{
			if(x > 0)
				list.addElement(bubbles[x-1][y]);
			if(x < 8)
			{
				list.addElement(bubbles[x+1][y]);
				if(y > 0)
				{
					list.addElement(bubbles[x][y-1]);
					list.addElement(bubbles[x+1][y-1]);
				}
				
				if(y < GameLogic.BUBBLE_Y)
				{
					list.addElement(bubbles[x][y+1]);
					list.addElement(bubbles[x+1][y+1]);
				}
			}
			else
			{
				if(y > 0)
				{
					list.addElement(bubbles[x][y-1]);
				}
				
				if(y < GameLogic.BUBBLE_Y)
				{
					list.addElement(bubbles[x][y+1]);
				}
			}
			
		}
		else
		{
			// Odd rows link to columns x-1 and x above and below; at column 0 only column x is
			// used.
			if(x < 8)
				list.addElement(bubbles[x+1][y]);
			if(x > 0)
			{
				list.addElement(bubbles[x-1][y]);
				if(y > 0)
				{
					list.addElement(bubbles[x][y-1]);
					list.addElement(bubbles[x-1][y-1]);
				}
				
				if(y < GameLogic.BUBBLE_Y)
				{
					list.addElement(bubbles[x][y+1]);
					list.addElement(bubbles[x-1][y+1]);
				}
			}
			else
			{
				if(y > 0)
				{
					list.addElement(bubbles[x][y-1]);
				}
				
				if(y < GameLogic.BUBBLE_Y)
				{
					list.addElement(bubbles[x][y+1]);
				}
			}
		}

		return list;
		
	}
	
	public boolean fixed() { return fixed; }
	public boolean checked() { return chkFall; }
	
	/**
	 * Visited check for one neighbour: it is marked even when it does not match, and it joins and
	 * spreads only on the same number or when the caller's number is above 8.
	 */
	public void DoCheckJump(Vector jump, int compare)
	{
		if ( !chkJump )
		{
			chkJump = true;

			if (bubblenum == compare || compare > 8)
				DoCheckJump(jump, getNeighbors(currentPosition2()));
		}
	}

	/**
	 * Adds this bubble, then offers its own number to each neighbour; so a special mover links to
	 * all adjacent groups, and each group spreads by its own colour.
	 */
	public void DoCheckJump(Vector jump, Vector neighbors)
	{
		jump.addElement(this);
		for(int i=0; i<neighbors.size(); i++)
		{
			Bubble mBubble = (Bubble)neighbors.elementAt(i);
			if(mBubble != null)
			{
				mBubble.DoCheckJump(jump, bubblenum);
			}
		}
	}
	
	/**
	 * Depth-first marking of everything attached through neighbours; the mark set before recursing
	 * stops cycles.
	 */
	public void checkFall()
	{		
		if(!chkFall)
		{
			chkFall = true;
	
			Vector v = getNeighbors(currentPosition2());
			for(int i=0; i<v.size(); i++)
			{
				Bubble mBubble = (Bubble)v.elementAt(i);
				if(mBubble != null)
					mBubble.checkFall();
			}
		}
	}

}
