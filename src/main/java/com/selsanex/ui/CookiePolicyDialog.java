/*
 * Shows a non-cancelable dialog on first run only. Its message joins two string resources around a
 * link, and its close button records the notice as seen in the cookie_google_play_policy
 * preferences. All the work happens in the constructor, which builds the dialog and shows it on
 * the UI thread.
 */
package com.selsanex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.jungleworld.jungleadventurehd.R;
import com.selsanex.assets.GameAssets;

public class CookiePolicyDialog {
   private AlertDialog.Builder dialogBuilder;

   public CookiePolicyDialog(final Activity activity) {
      super();
      final SharedPreferences prefs = activity.getSharedPreferences(
            "cookie_google_play_policy",
            Context.MODE_PRIVATE);
      // isFirstRun defaults to true, so the dialog returns on every run until the close button is
      // used; setCancelable(false) blocks other ways of dismissing it.
      if (prefs.getBoolean("isFirstRun", true)) {
         // Html.fromHtml turns the anchor into a link span; the strings are read through the
         // GameAssets activity, not the constructor argument.
         final Spanned message = Html.fromHtml(GameAssets.getInstance().activity.getString(R.string.cookies_message1) +
               "<a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\"> " +
               GameAssets.getInstance().activity.getString(R.string.cookies_message2) +
               "</a>");
         this.dialogBuilder = new AlertDialog.Builder(activity);
         this.dialogBuilder.setTitle(GameAssets.getInstance().activity.getString(R.string.cookies_title));
         this.dialogBuilder.setMessage(message);
         this.dialogBuilder.setCancelable(false);
         this.dialogBuilder.setNeutralButton(
               GameAssets.getInstance().activity.getString(R.string.cookies_close),
               new DialogInterface.OnClickListener() {
                  @Override
                  public void
                  onClick(DialogInterface dialog,
                        int which) {
                     // Only this click stores false, so if the app exits before it, the dialog
                     // shows again next run.
                     prefs.edit().putBoolean("isFirstRun", false).commit();
                  }
               });
         // Creating the dialog and changing its view run on the UI thread, whichever thread
         // constructs this object.
         activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
               AlertDialog dialog = CookiePolicyDialog.this.dialogBuilder.create();
               dialog.show();
               // The message view exists only after show(), which is why this runs after
               // dialog.show().
               TextView textView = dialog.findViewById(android.R.id.message);
               // The text colour comes from a platform colour resource.
               textView.setTextColor(activity.getResources().getColor(
                     android.R.color.primary_text_dark_nodisable));
               // LinkMovementMethod makes the link span respond to taps.
               textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
         });
      }

   }
}
