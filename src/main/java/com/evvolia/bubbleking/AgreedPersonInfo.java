/*
 * Asks for consent once through a dialog and remembers a yes by creating a private marker file.
 * openAgreedDialog checks for the file first. If it exists, the callback hears true at once;
 * otherwise the dialog opens, and the callback later hears true from the confirm button or false
 * from cancel or Back. With no callback, a refusal closes the activity and ends the process.
 */
package com.evvolia.bubbleking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class AgreedPersonInfo {

	private static final String AGREEDPERSON_FILE = "agreed_person.dat";

	private Activity mAct = null;
	private AlertDialog mDlgAgree = null;
	private AgreedCallback mAgreedCallback = null;


	public interface AgreedCallback {
		public void callbackAgreed(boolean isAgreed);
	}

	public AgreedPersonInfo(Activity act) {
		mAct = act;
	}

	/**
	 * Returns false when consent already exists and true when the dialog was shown, and the
	 * callback is stored only in the second case.
	 */
	public boolean openAgreedDialog(AgreedCallback callback) {
		if( checkAgreed(mAct) ) {
			// 기 동의
			if( callback != null ) callback.callbackAgreed(true);
			return false;
		}

		mAgreedCallback = callback;

		// 개인정보 사용 동의 창띄우기

		AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(R.string.agreeperon_title);

        LayoutInflater inflater = LayoutInflater.from(mAct);
        View view = inflater.inflate(R.layout.agreed_person, null);
        builder.setView(view);

		builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				setAgreed();
			}
		});

		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				setNotAgreed();
			}
		});

		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Search and Menu are swallowed so they do nothing while the dialog is up, Back is
				// handled here instead of as a normal cancel, and every other key passes through.
				boolean isConsume = true;
				switch( keyCode ) {
					case KeyEvent.KEYCODE_SEARCH:
					case KeyEvent.KEYCODE_MENU:
						break;

					case KeyEvent.KEYCODE_BACK:
						if( mDlgAgree != null ) mDlgAgree.dismiss();
						setNotAgreed();
						break;

					default:
						isConsume = false;
						break;
				}
				return isConsume;
			}
		});


		mDlgAgree = builder.create();
		mDlgAgree.show();
		return true;
	}

	// Static Method
	public static boolean openAgreedDialog(Activity act, AgreedCallback callback) {
		AgreedPersonInfo ai = new AgreedPersonInfo(act);
		return ai.openAgreedDialog(callback);
	}


	public void setAgreedCallback(AgreedCallback callback) {
		mAgreedCallback = callback;
	}

	private void setAgreed() {
		File f = mAct.getFileStreamPath(AGREEDPERSON_FILE);
		// If the file already exists, nothing is written and the callback is not called.
		if( f == null || !f.isFile() ) {

			FileOutputStream fos = null;
			try {
				fos = mAct.openFileOutput(AGREEDPERSON_FILE, Context.MODE_PRIVATE);
				fos.write(1);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if( fos != null ) {
					try {
						fos.close();
					} catch (Exception e) { /* Ignore */ }
				}
			}

			// This runs even when the write failed, so the caller hears true while checkAgreed may
			// still return false next time.
			if( mAgreedCallback != null ) mAgreedCallback.callbackAgreed(true);
		}
	}

	private void setNotAgreed() {
		if( mAgreedCallback != null ) {
			mAgreedCallback.callbackAgreed(false);
		} else {
			mAct.finish();
			System.exit(0);
		}
	}

	public static boolean checkAgreed(Activity act) {
		File f = act.getFileStreamPath(AGREEDPERSON_FILE);
		// Consent depends only on whether the marker file exists; its content is never read.
		return (f != null && f.isFile());
	}

}
