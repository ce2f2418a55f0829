/*
 * Checks that TermsAndConditionActivity, built with a url extra, loads that address into its
 * WebView.
 */
package med.com.medshift.settings;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TermsAndConditionActivityTest extends AppTestCase {

    @Test
    public void loadsTheGivenUrlInTheWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionActivity.class)
                .putExtra("url", "http://clinicapp.example/privacy-policy");
        TermsAndConditionActivity activity = Robolectric.buildActivity(TermsAndConditionActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // The WebView's shadow records the last loadUrl call without fetching anything.
        assertEquals("http://clinicapp.example/privacy-policy", shadowOf(webView).getLastLoadedUrl());
    }
}
