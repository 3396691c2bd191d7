/*
 * Game instructions screen that inflates the description layout and wires the close and next
 * buttons to listener objects given this activity. It pauses or resumes the shared background
 * music as the screen leaves or returns to the foreground.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 游戏说明页面
 * 
 */
public class HelpGameDescription extends Activity {
	ImageView nextButton;
	int pageIndex = 1;
	LinearLayout startBackground;
	private ImageView closeButton;

	private void bindViews() {
		nextButton = (ImageView) findViewById(R.id.next_return);
		closeButton = (ImageView) findViewById(R.id.close_anim);
		startBackground = (LinearLayout) findViewById(R.id.start_background);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(new FinishOnClickListener(this));

		nextButton.setOnClickListener(new DescriptionPageClickListener(this));
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.game_description);
		
		// bindViews must follow setContentView because findViewById searches the inflated layout,
		// and bindListeners must follow bindViews because it dereferences the found buttons.
		bindViews();
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("dbug", "onPause");
		if (GameSound.playing) {
			GameSound.togglePause();
		}
	}

	@Override
	protected void onResume() {
		// paused is set only by togglePause, so music is resumed here only when an earlier toggle
		// left it paused.
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		super.onResume();
		Log.d("dbug", "onResume");
	}
}
