/*
 * Paged start-animation screen. Views are looked up first, and then the close, page-flip and skip
 * listeners are attached, each given this activity. The package-visible fields let those listener
 * classes reach the page text, the flip button, the background and currentPage. Music is paused on
 * pause while playing and toggled back on resume while paused.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torlevia.BuildDream.ui.R;

public class StartAnim extends Activity {
	LinearLayout startBackgroundLayout;
	ImageView nextReturnView;
	private ImageView closeAnimView;
	private ImageView skipAnimView;
	TextView animPageText;
	/**
	 * Page counter, which starts at 1 for each new instance of the screen.
	 */
	int currentPage = 1;

	private void initViews() {
		this.nextReturnView = (ImageView) findViewById(R.id.next_return);
		this.closeAnimView = (ImageView) findViewById(R.id.close_anim);
		this.skipAnimView = (ImageView) findViewById(R.id.skip_anim);
		this.animPageText = (TextView) findViewById(R.id.anim_page);
		this.startBackgroundLayout = (LinearLayout) findViewById(R.id.start_background);
	}

	/**
	 * Must follow initViews, because it reads the view fields that initViews sets.
	 */
	private void setListeners() {
		this.closeAnimView.setOnClickListener(new StartAnimToGradeClickListener(this));
		this.nextReturnView.setOnClickListener(new StartAnimPageFlipClickListener(this));
		this.skipAnimView.setOnClickListener(new StartAnimSkipClickListener(this));
	}
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.start_anim);
		initViews();
		setListeners();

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
		// Here the music is resumed before super.onResume, whereas SetMusic calls super first.
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		super.onResume();
		Log.d("dbug", "onResume");
	}

}
