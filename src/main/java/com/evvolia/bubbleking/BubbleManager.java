/*
 * Hands out bubble indexes, where the Random overload returns a value from 0 to 7.
 */
package com.evvolia.bubbleking;

import java.util.Random;

public class BubbleManager {
	int bubbles=8;
	int countBubbles[]=new int[9];
	int bubblesLeft=0;
	public int nextBubbleIndex(int cnt){
		return cnt;
	}
	public int nextBubbleIndex(Random rand) {
		int mb;
		mb = rand.nextInt()%8;
		// Java's remainder keeps the sign, so -13 % 8 is -5, which is flipped to 5.
		if (mb<0){
			mb= -mb;
		}
		return mb;
	}
	public int nextBubble(Random rand) {
		
		return nextBubbleIndex(rand);
	}
	
}
