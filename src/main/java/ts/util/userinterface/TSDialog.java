package ts.util.userinterface;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ts.util.TSLog;

/**
 * The app's AlertDialogs. Callers fill a TSDialog.Builder as they would an AlertDialog.Builder
 * and show it with showTSDialog; showOkDialog and showOkDialogFinishApp build a title, a message
 * and one OK button themselves.
 */
public class TSDialog {

	private static final String TAG = "TSDialog";

	/** An AlertDialog.Builder on the caller's context (the app's AppCompat theme). */
	public static class Builder extends AlertDialog.Builder {
		public Builder(Context context) {
			super(context);
		}
	}

	/** Creates the builder's dialog and shows it. */
	public static void showTSDialog(Builder builder) {
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/** A dialog with a title, a message and an OK button that only closes it. */
	public static void showOkDialog(Context context, int titleId, int messageId) {
		showOkDialog(context, titleId, context.getString(messageId));
	}

	/** A dialog with a title, a message and an OK button that only closes it. */
	public static void showOkDialog(Context context, int titleId, String message) {
		Builder builder = new Builder(context);
		builder.setTitle(titleId)
				.setMessage(message)
				.setPositiveButton(spring.sweetgarden.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		showTSDialog(builder);
	}

	/**
	 * A dialog that cannot be cancelled; its OK button closes it and ends the app: every activity
	 * of the task of the given activity is finished.
	 */
	public static void showOkDialogFinishApp(final Context context, int titleId, int messageId) {
		Builder builder = new Builder(context);
		builder.setTitle(titleId)
				.setMessage(messageId)
				.setCancelable(false)
				.setPositiveButton(spring.sweetgarden.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						TSLog.e(TAG, TSDialog.class, "[ TSDialog ] showOkDialogFinishApp() - OK -> finish app");
						if (context instanceof Activity) {
							((Activity) context).finishAffinity();
						}
					}
				});
		showTSDialog(builder);
	}
}
