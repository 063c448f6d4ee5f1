/*
 * Terms-of-service gate. A stored term ID of "yes", in any letter case, sends the user straight on
 * to StartActivity. Otherwise the terms text is shown in a font loaded from assets, with a
 * tappable privacy-policy link, and the accept button stores "yes" and opens WelcomActivity.
 */
package com.zenlenix.naturedualphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlenix.naturedualphoto.Utility.Shared;

public class TermOfServices extends Activity {

private TextView txt_title, txt_one, txt_two, txt_three, txt_four, txt_five, txt_six, txt_seven, txt_eight;
private Button btn_yes;
private Typeface font;

@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.term_policy);

// A null ID, or any value other than "yes", keeps the user on this screen.
String str_terms = Shared.getTermID(TermOfServices.this);
if (str_terms != null && str_terms.equalsIgnoreCase("yes")) {
Intent intent = new Intent(TermOfServices.this, StartActivity.class);
startActivity(intent);
// finish() does not end onCreate, so the views below are still set up before the activity closes.
finish();
}

font = Typeface.createFromAsset(getResources().getAssets(), "fonts/f3.otf");

txt_title = (TextView) findViewById(R.id.text_title);
txt_one = (TextView) findViewById(R.id.text_one);
txt_two = (TextView) findViewById(R.id.text_two);
txt_three = (TextView) findViewById(R.id.text_three);
txt_four = (TextView) findViewById(R.id.text_four);
txt_five = (TextView) findViewById(R.id.text_five);
txt_six = (TextView) findViewById(R.id.text_six);
txt_seven = (TextView) findViewById(R.id.text_seven);
txt_eight = (TextView) findViewById(R.id.text_eight);
btn_yes = (Button) findViewById(R.id.btn_yes);

txt_title.setTypeface(font);
txt_one.setTypeface(font);
txt_two.setTypeface(font);
txt_three.setTypeface(font);
txt_four.setTypeface(font);
txt_five.setTypeface(font);
txt_six.setTypeface(font);
txt_seven.setTypeface(font);
txt_eight.setTypeface(font);

btn_yes.setTypeface(font);

// Making the view clickable and setting LinkMovementMethod is what lets the anchor in the HTML
// text respond to taps; the text alone would only show the link.
txt_eight.setClickable(true);
txt_eight.setMovementMethod(LinkMovementMethod.getInstance());

String text = "<a href='http://policy.example'> Privacy Policy </a>";
txt_eight.setText(Html.fromHtml(text));


btn_yes.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// This stored "yes" is the value the check near the start of onCreate reads on later launches.
Shared.setTermsId(TermOfServices.this, "yes");
Intent intent = new Intent(TermOfServices.this, WelcomActivity.class);
startActivity(intent);
finish();
}
});
}


/**
 * Empty override: back does nothing, so this screen can only be left by accepting.
 */
@Override
public void onBackPressed() {
}
}
