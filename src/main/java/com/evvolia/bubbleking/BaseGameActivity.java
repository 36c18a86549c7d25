package com.evvolia.bubbleking;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the Play Games client and reports each sign-in result to the game: signed in after the
 * user asks for it, not signed in when the activity starts without a connection.
 */
public abstract class BaseGameActivity extends AndroidApplication implements GoogleApiClient.ConnectionCallbacks {
	private GoogleApiClient mApiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApiClient = new GoogleApiClient(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!mApiClient.isConnected()) {
			onSignInFailed();
		}
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public void beginUserInitiatedSignIn() {
		mApiClient.connect();
	}

	public void signOut() {
		mApiClient.disconnect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		onSignInSucceeded();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
