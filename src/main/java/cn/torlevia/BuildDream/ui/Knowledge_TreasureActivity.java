/*
 * Shows eight knowledge boxes, each covered by an image button, and uncovers boxes according to
 * grade strings stored in the "BuildDream" shared preferences. onCreate inflates the layout, opens
 * the preferences, looks up the views through initViews, resets buttons one to seven to visible
 * and then runs updateLevelVisibility. That method reads the grades of six levels in three
 * categories (weight, length, area) and calls hideLevelN for every threshold that is met.
 * hideLevelN hides button N and gives box N a click listener built with this activity. A box whose
 * threshold is not met keeps its button and gets no listener from this class.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;

/**
 * Every view field and prefs stays null until onCreate has run, so none of the hideLevel or update
 * methods may be called before it.
 */
public class Knowledge_TreasureActivity extends Activity {
	/**
	 * Opened in onCreate with MODE_PRIVATE; every grade check in updateLevelVisibility reads
	 * through this object, so it must be set before that method runs.
	 */
	SharedPreferences prefs;
	/**
	 * Loaded in onCreate from the "isRestTreasure" key, falling back to "reset" when the key is
	 * absent.
	 */
	String restState;
	/**
	 * Box N is the area uncovered when knowledgeButtonN is hidden; boxes one to seven are filled
	 * in initViews and only receive a click listener from the matching hideLevel method.
	 */
	private LinearLayout knowledgeBox1, knowledgeBox2, knowledgeBox3, knowledgeBox4, knowledgeBox5, knowledgeBox6, knowledgeBox7;
	/**
	 * knowledgeButtonN sits over knowledgeBoxN, and setting it to GONE is how an unlocked box
	 * shows; returnButton is the one button given a listener in initViews.
	 */
	public ImageButton knowledgeButton1 = null, knowledgeButton2 = null,
			knowledgeButton3 = null, knowledgeButton4 = null,
			knowledgeButton5 = null, knowledgeButton6 = null,
			knowledgeButton7 = null, knowledgeButton8 = null,
			spareButton = null, returnButton = null;
	/**
	 * Declared apart from the other boxes but handled the same way: found in initViews and given a
	 * listener only by hideLevel8.
	 */
	private LinearLayout knowledgeBox8 = null;
	public ImageButton returnFirstButton = null, firstReturnButton = null;
	public TextView knowledgeTitleText = null, knowledgeContentText = null;
	public TextView textView1 = null, textView2 = null;
	/**
	 * Holds the inflated "theaurus" layout passed to setContentView, so the findViewById calls in
	 * initViews search this tree.
	 */
	LinearLayout rootLayout = null;

	// Unlocks knowledge boxes depending on how many levels reached grade "A" in each category
	private void updateLevelVisibility() {
		// Every grade is read with default "c", so a missing key never counts, and the match is an
		// exact, case-sensitive "A". Box one needs any one weight grade to be "A"; for example
		// level_4_Weight_grade "A" alone unlocks box one but not box two.
		if((prefs.getString("level_1_Weight_grade", "c").equals("A"))||(prefs.getString("level_2_Weight_grade", "c").equals("A"))||(prefs.getString("level_3_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_4_Weight_grade", "c").equals("A"))||(prefs.getString("level_5_Weight_grade", "c").equals("A"))||(prefs.getString("level_6_Weight_grade", "c").equals("A")))
		{
			// The six conditions are checked independently, so one grade set can trigger several
			// hideLevel calls in the same pass.
			hideLevel1();
		}
		// The fifteen pairs are every pair drawn from six levels, so this is true exactly when at
		// least two weight grades are "A". Example: levels 2 and 5 at "A" match the (2,5) pair,
		// and box one was already unlocked by the check above; weight has no three-level tier.
		if( (prefs.getString("level_1_Weight_grade", "c").equals("A")&&prefs.getString("level_2_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_1_Weight_grade", "c").equals("A")&&prefs.getString("level_3_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_1_Weight_grade", "c").equals("A")&&prefs.getString("level_4_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_1_Weight_grade", "c").equals("A")&&prefs.getString("level_5_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_1_Weight_grade", "c").equals("A")&&prefs.getString("level_6_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_2_Weight_grade", "c").equals("A")&&prefs.getString("level_3_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_2_Weight_grade", "c").equals("A")&&prefs.getString("level_4_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_2_Weight_grade", "c").equals("A")&&prefs.getString("level_5_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_2_Weight_grade", "c").equals("A")&&prefs.getString("level_6_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_3_Weight_grade", "c").equals("A")&&prefs.getString("level_4_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_3_Weight_grade", "c").equals("A")&&prefs.getString("level_5_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_3_Weight_grade", "c").equals("A")&&prefs.getString("level_6_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_4_Weight_grade", "c").equals("A")&&prefs.getString("level_5_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_4_Weight_grade", "c").equals("A")&&prefs.getString("level_6_Weight_grade", "c").equals("A"))
				||(prefs.getString("level_5_Weight_grade", "c").equals("A")&&prefs.getString("level_6_Weight_grade", "c").equals("A")))
		{
			// Reached only when two or more weight grades are "A".
			hideLevel2();
		}
		// Same one-of-six rule as the weight check, applied to the length grades, and it unlocks
		// box three.
		if((prefs.getString("level_1_length_grade", "c").equals("A"))||(prefs.getString("level_2_length_grade", "c").equals("A"))||(prefs.getString("level_3_length_grade", "c").equals("A"))
				||(prefs.getString("level_4_length_grade", "c").equals("A"))||(prefs.getString("level_5_length_grade", "c").equals("A"))||(prefs.getString("level_6_length_grade", "c").equals("A")))
		{
			// Box three opens after the first length grade of "A".
			hideLevel3();
		}
		// All fifteen length pairs are listed, so this means at least two length grades are "A";
		// with lengths 1 and 3 at "A" boxes three and four open.
		if( (prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_2_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A"))
				||(prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_5_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A")))
		{
			// Reached only when two or more length grades are "A".
			hideLevel4();
		}
		// Every one of the twenty three-level combinations of six appears, so this is true exactly
		// when at least three length grades are "A". Example: lengths 1, 3 and 6 at "A" match the
		// (1,3,6) row and unlock box five, while with only 1 and 3 the check fails.
		if( (prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_1_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_2_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A"))
				||(prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_3_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A"))
				||(prefs.getString("level_4_length_grade", "c").equals("A")&&prefs.getString("level_5_length_grade", "c").equals("A")&&prefs.getString("level_6_length_grade", "c").equals("A")))
		{
			// Box five is the top length tier, reached with three or more length grades at "A".
			hideLevel5();
		}
		// One-of-six rule on the area grades, opening box six.
		if((prefs.getString("level_1_area_grade", "c").equals("A"))||(prefs.getString("level_2_area_grade", "c").equals("A"))||(prefs.getString("level_3_area_grade", "c").equals("A"))
				||(prefs.getString("level_4_area_grade", "c").equals("A"))||(prefs.getString("level_5_area_grade", "c").equals("A"))||(prefs.getString("level_6_area_grade", "c").equals("A")))
		{
			// Box six opens after the first area grade of "A".
			hideLevel6();
		}
		// All fifteen area pairs, so at least two area grades must be "A".
		if( (prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_2_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A"))
				||(prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_5_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A")))
		{
			// Reached only when two or more area grades are "A".
			hideLevel7();
		}
		// The twenty three-level area combinations, so this requires at least three area grades at
		// "A". Example: with all six area grades "A", hideLevel6, hideLevel7 and hideLevel8 all
		// run in one pass.
		if( (prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_1_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_2_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A"))
				||(prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_3_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A"))
				||(prefs.getString("level_4_area_grade", "c").equals("A")&&prefs.getString("level_5_area_grade", "c").equals("A")&&prefs.getString("level_6_area_grade", "c").equals("A")))
		{
			// Box eight is the top area tier, reached with three or more area grades at "A".
			hideLevel8();
		}
	}

	/**
	 * Must run after setContentView, since findViewById searches the current content view and
	 * returns null before it; a null button or box here would make the hideLevel methods throw
	 * NullPointerException.
	 */
	public void initViews() {
		returnButton = (ImageButton) findViewById(R.id.return_main);
		knowledgeBox1 = (LinearLayout) findViewById(R.id.knowledge_box1);
		knowledgeBox2 = (LinearLayout) findViewById(R.id.knowledge_box2);
		knowledgeBox3 = (LinearLayout) findViewById(R.id.knowledge_box3);
		knowledgeBox4 = (LinearLayout) findViewById(R.id.knowledge_box4);
		knowledgeBox5 = (LinearLayout) findViewById(R.id.knowledge_box5);
		knowledgeBox6 = (LinearLayout) findViewById(R.id.knowledge_box6);
		knowledgeBox7 = (LinearLayout) findViewById(R.id.knowledge_box7);
		knowledgeBox8 = (LinearLayout) findViewById(R.id.knowledge_box8);

		knowledgeButton1 = (ImageButton) findViewById(R.id.knowledge_1);
		knowledgeButton2 = (ImageButton) findViewById(R.id.knowledge_2);
		knowledgeButton3 = (ImageButton) findViewById(R.id.knowledge_3);
		knowledgeButton4 = (ImageButton) findViewById(R.id.knowledge_4);
		knowledgeButton5 = (ImageButton) findViewById(R.id.knowledge_5);
		knowledgeButton6 = (ImageButton) findViewById(R.id.knowledge_6);
		knowledgeButton7 = (ImageButton) findViewById(R.id.knowledge_7);
		knowledgeButton8 = (ImageButton) findViewById(R.id.knowledge_8);

		// The return listener is attached unconditionally, unlike the boxes, which get listeners
		// only after their grade checks pass.
		returnButton.setOnClickListener(new CloseTreasureClickListener(
				Knowledge_TreasureActivity.this));
	}

	/**
	 * GONE removes the button from the layout entirely rather than leaving an empty gap, exposing
	 * box one beneath it. Calling this again simply replaces the box listener with a new instance.
	 */
	public void hideLevel1() {
		knowledgeButton1.setVisibility(View.GONE);
		knowledgeBox1.setOnClickListener(new KnowledgeLayoutClickListener(Knowledge_TreasureActivity.this));
	}
	/**
	 * Unlocks box two; what happens on click lives in KnowledgeViewListener, which receives this
	 * activity.
	 */
	public void hideLevel2() {
		knowledgeButton2.setVisibility(View.GONE);
		knowledgeBox2.setOnClickListener(new KnowledgeViewListener(Knowledge_TreasureActivity.this));
	}
	/**
	 * Unlocks box three with a KnowledgeOpenClickListener bound to this activity.
	 */
	public void hideLevel3() {
		knowledgeButton3.setVisibility(View.GONE);
		knowledgeBox3.setOnClickListener(new KnowledgeOpenClickListener(Knowledge_TreasureActivity.this));
	}
	/**
	 * Unlocks box four with its own listener type, KnowledgeOpenListener3.
	 */
	public void hideLevel4() {
		knowledgeButton4.setVisibility(View.GONE);
		knowledgeBox4.setOnClickListener(new KnowledgeOpenListener3(Knowledge_TreasureActivity.this));
	}
	/**
	 * Unlocks box five, the three-length-grade tier, with a KnowledgeInflateListener.
	 */
	public void hideLevel5() {
		knowledgeButton5.setVisibility(View.GONE);
		knowledgeBox5.setOnClickListener(new KnowledgeInflateListener(Knowledge_TreasureActivity.this));
	}
	/**
	 * Unlocks box six, the first area tier, with a KnowledgeAreaOpener.
	 */
	public void hideLevel6() {
		knowledgeButton6.setVisibility(View.GONE);
		knowledgeBox6.setOnClickListener(new KnowledgeAreaOpener(Knowledge_TreasureActivity.this));
	}

	/**
	 * Unlocks box seven, the two-area-grade tier, with a KnowledgeAreaListener.
	 */
	public void hideLevel7() {
		knowledgeButton7.setVisibility(View.GONE);
		knowledgeBox7.setOnClickListener(new KnowledgeAreaListener(Knowledge_TreasureActivity.this));
	}

	/**
	 * Unlocks box eight, the three-area-grade tier; this is the only place button eight is changed
	 * in this class.
	 */
	public void hideLevel8() {
		knowledgeButton8.setVisibility(View.GONE);
		knowledgeBox8.setOnClickListener(new KnowledgeViewListener2(Knowledge_TreasureActivity.this));
	}

	/**
	 * Order matters: content view, then preferences, then view lookup, and only then the grade
	 * checks, because each step dereferences what the previous one set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflating with a null parent returns the layout's own root view, and the cast requires
		// that root to be a LinearLayout or a ClassCastException is thrown.
		rootLayout = (LinearLayout) View.inflate(this, R.layout.theaurus, null);
		setContentView(rootLayout);
		// All grades are read from this single "BuildDream" preference file in private mode.
		prefs = getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
		initViews();
		// Falls back to "reset" when the key has never been stored.
		restState = prefs.getString("isRestTreasure", "reset");

		// Buttons one to seven are forced visible before the checks, so the grades alone decide
		// which of them end up hidden; button eight keeps whatever visibility the layout gives it
		// until hideLevel8 runs.
		knowledgeButton1.setVisibility(View.VISIBLE);
		knowledgeButton2.setVisibility(View.VISIBLE);
		knowledgeButton3.setVisibility(View.VISIBLE);
		knowledgeButton4.setVisibility(View.VISIBLE);
		knowledgeButton5.setVisibility(View.VISIBLE);
		knowledgeButton6.setVisibility(View.VISIBLE);
		knowledgeButton7.setVisibility(View.VISIBLE);
		// Runs last because it needs both prefs and the views looked up by initViews.
		updateLevelVisibility();

	}

	/**
	 * Only the back key is intercepted; every other key code goes to the Activity default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false without calling super skips the Activity code that starts tracking
			// the back press and later leads to onBackPressed, so the back key does not take the
			// default close path here.
			return false;
		} else {
			// Non-back keys keep the standard Activity behaviour.
			return super.onKeyDown(keyCode, event);
		}
	}
}
