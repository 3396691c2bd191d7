/*
 * Flips the intro between two pages on each click by incrementing currentPage and choosing the
 * page from its parity, then swapping the background, the button image and the page label.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class StartAnimPageFlipClickListener implements android.view.View.OnClickListener {
    final StartAnim anim;

    StartAnimPageFlipClickListener(StartAnim anim) {
        this.anim = anim;
    }

    @Override
    public void onClick(View start) {
        anim.currentPage += 1;
        // Parity alternates the pages: if currentPage is 1, a click makes it 2 and shows page 2
        // with return_page; the next click makes it 3 and shows page 1 again.
        if (anim.currentPage % 2 == 0) {
            anim.nextReturnView.setBackgroundDrawable(anim.getResources().getDrawable(R.drawable.return_page));
            anim.startBackgroundLayout.setBackgroundDrawable(anim.getResources().getDrawable(R.drawable.start_anim2));
            anim.animPageText.setText(anim.getString(R.string.page_2));
        } else {
            anim.nextReturnView.setBackgroundDrawable(anim.getResources().getDrawable(R.drawable.next_page));
            anim.startBackgroundLayout.setBackgroundDrawable(anim.getResources().getDrawable(R.drawable.start_anim1));
            anim.animPageText.setText(anim.getString(R.string.page_1));
        }
    }
}
