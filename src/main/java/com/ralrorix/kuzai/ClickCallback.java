/*
 * A one-method callback through which a sprite click is reported.
 */
package com.ralrorix.kuzai;

interface ClickCallback {
	void onSpriteClick();
}
