/*
 * Builds the review-request dialog in the language whose code is saved under "Datagengo" in the
 * "Data" preferences file. The positive button opens this app's store page; the negative button
 * only dismisses the dialog.
 */
package co.jp.melneto.league_of_carpenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Asks the player to review the game, in the language stored under Datagengo: 0 Japanese, 1
 * English, and any other value Chinese. One button opens the game's store page, the other closes.
 */
public class CustomDialogFlagment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The code is read each time the dialog is created. A missing key gives 0, so a player who
        // never chose a language sees the Japanese texts.
        int japanese = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE).getInt("Datagengo", 0);
        String title, message, review, close;
        if (japanese == 0) {
            title = "レビューのお願い";
            message = "遊んでいただきありがとうございます。よろしければレビューをお願いします。";
            review = "レビューする";
            close = "閉じる";
        } else if (japanese == 1) {
            title = "Review";
            message = "Thank you for playing. Would you write a review of the game?";
            review = "Review";
            close = "Close";
        } else {
            title = "评论";
            message = "感谢您的游玩。请为游戏写一篇评论。";
            review = "评论";
            close = "关闭";
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(review, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getActivity().getPackageName())));
                    }
                })
                .setNegativeButton(close, null)
                .create();
    }
}
