/*
 * Moves the game description screen forward one page per click. The page is picked by the parity
 * of a counter kept on the HelpGameDescription screen, and both the button image and the page
 * background are swapped to match.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class DescriptionPageClickListener implements View.OnClickListener {

    DescriptionPageClickListener(HelpGameDescription helpGameDescription) {
        this.description = helpGameDescription;
    }

    final HelpGameDescription description;


    @Override
    public void onClick(View v) {
        // The counter only grows, so clicks alternate pages: a count of 2 shows the second page
        // with the return button, and 3 shows the first page with the next button.
        description.pageIndex++;
        if (description.pageIndex % 2 == 0) {
            description.nextButton.setBackgroundDrawable(description.getResources().getDrawable(
                    R.drawable.game_description_return));
            description.startBackground.setBackgroundDrawable(description.getResources().getDrawable(
                    R.drawable.game_description2));
        } else {
            description.nextButton.setBackgroundDrawable(description.getResources().getDrawable(
                    R.drawable.game_description_next));
            description.startBackground.setBackgroundDrawable(description.getResources().getDrawable(
                    R.drawable.game_description1));
        }

    }

}
