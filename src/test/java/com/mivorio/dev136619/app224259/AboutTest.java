/*
 * Launches the about activity and checks the first three children of its layout. They must be the
 * app name, the about text, and a view whose click starts an ACTION_VIEW intent for the about
 * link.
 */
package com.mivorio.dev136619.app224259;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void showsItsTextsAndOpensTheLink() {
		About19043 about = Robolectric.buildActivity(About19043.class).setup().get();
		// The content frame holds the inflated layout as child 0, and the checks below depend on
		// that layout's child order.
		ViewGroup layout = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.app_name), ((TextView) layout.getChildAt(0)).getText().toString());
		assertEquals(about.getString(R.string.about_text), ((TextView) layout.getChildAt(1)).getText().toString());
		layout.getChildAt(2).performClick();
		Intent intent = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(about.getString(R.string.about_link), intent.getDataString());
	}
}
