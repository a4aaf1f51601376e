/*
 * Displays a fixed help page about rooftop solar systems: init pushes hard-coded HTML snippets
 * into fifteen text views and loads two diagrams with Glide. start is the entry point, and
 * onCreate sets the layout before calling init so the view lookups resolve. After init, it passes
 * index 4 to the parent's bottom bar setup.
 */
package ae.gov.dalvorix.solarpower.screens.terms;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.screens.SuperActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class HelpActivity extends SuperActivity {

    /**
     * Launches with a plain intent and no extras, so the page needs no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inherited context field is set again on resume so it refers to this activity
        // whenever it returns to the front.
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before init, since init's findViewById calls look up ids in this layout.
        setContentView(R.layout.activity_help);
        context = this;

        init();
        setBottomBar(4);
    }

    @Override
    protected void init() {
        // Each string holds simple HTML (<br />, <strong>, <p>, <a>) that Html.fromHtml turns into
        // styled spans; line breaks must be written as <br /> because plain newlines in HTML
        // collapse to spaces.
        String text1 = "Rooftop solar PV system is a photovoltaic system that has " +
                "its electricity generating solar panels mounted on the rooftop of a " +
                "residential or commercial building or structure." +
                "<br /><br /><strong>How Solar PV System Works</strong><br />";
        String text2 = "The sun shines on the solar panels generating DC electricity.";
        String text3 = "The DC electricity is fed into a solar inverter that converts it to AC electricity.";
        String text4 = "The AC electricity is used to power appliances in your home.";
        String text5 = "<br /><strong>Solar Photovoltaic System Components</strong> <br />";
        // Intro sentence shown between the components heading and the list of components below it.
        String text5_ = "Solar photovoltaic system components include:";
        String text6 = "Solar Panels<br />Solar panels are those devices which are used to absorb the sun's rays and " +
                "convert them into electricity. Most commonly available PV modules are of two types- Crystalline and thin-film.";
        String text7 = "Inverter <br />Inverter is used to convert the DC power generated from Solar Panels into AC power " +
                "that is used by our electrical appliances.";
        String text8 = "Battery <br />Batteries are required to make the power available in the absence of sun. " +
                "Battery is an optional component for On-Grid installation.";
        String text9 = "Charge Controller<br />Charge controller regulates the voltage and current coming from " +
                "the PV panels going to battery and prevents battery overcharging and prolongs the battery life.";
        String text10 = " <br /><strong>Types of Solar System Installations</strong> <br />";
        String text11 = "On-Grid Solar Installation<br />On-Grid System is a solar PV system that only " +
                "generates power when the utility power grid is available. It must connect to the " +
                "grid to function. It can send excess power generated back to the grid when you are " +
                "overproducing so you credit it for later use.";
        String text12 = "Off-Grid Solar Installation<br />Off-grid solar is a solar PV system without " +
                "any connection to the power grid. It completely relies on electricity powered by the sun " +
                "and stored in batteries.";
        String text13 = "<br /><strong>Emirates Solar Calculator – Shuaa</strong>";
        // The last snippet uses <p> paragraphs and an anchor; fromHtml keeps the anchor as a URL
        // span inside the text. Each snippet goes to the TextView whose id matches its variable
        // name.
        String text14 = "<p>Shuaa is a web application that enables United Arab Emirates residents to estimate " +
                "potential electricity production and savings on electricity bill that can be achieved by " +
                "installing solar panels on their buildings or properties and across the country.</p>" +
                "<p>Estimates are based on geographic location, solar module characteristics and the tilt " +
                "angle and orientation of the panels.</p>" +
                "<p>For more information visit <a href=\"http://www.moei.gov.ae\">www.moei.gov.ae</a></p>";
        ((TextView) findViewById(R.id.text)).setText(Html.fromHtml(text1));
        ((TextView) findViewById(R.id.text2)).setText(Html.fromHtml(text2));
        ((TextView) findViewById(R.id.text3)).setText(Html.fromHtml(text3));
        ((TextView) findViewById(R.id.text4)).setText(Html.fromHtml(text4));
        ((TextView) findViewById(R.id.text5)).setText(Html.fromHtml(text5));
        ((TextView) findViewById(R.id.text5_)).setText(Html.fromHtml(text5_));
        ((TextView) findViewById(R.id.text6)).setText(Html.fromHtml(text6));
        ((TextView) findViewById(R.id.text7)).setText(Html.fromHtml(text7));
        ((TextView) findViewById(R.id.text8)).setText(Html.fromHtml(text8));
        ((TextView) findViewById(R.id.text9)).setText(Html.fromHtml(text9));
        ((TextView) findViewById(R.id.text10)).setText(Html.fromHtml(text10));
        ((TextView) findViewById(R.id.text11)).setText(Html.fromHtml(text11));
        ((TextView) findViewById(R.id.text12)).setText(Html.fromHtml(text12));
        ((TextView) findViewById(R.id.text13)).setText(Html.fromHtml(text13));
        ((TextView) findViewById(R.id.text14)).setText(Html.fromHtml(text14));

        // Glide loads the drawables asynchronously and ties each load to this activity's
        // lifecycle, so pending loads are dropped if the activity is destroyed first.
        Glide.with(this).load(R.drawable.img_on_grid).into((ImageView) findViewById(R.id.image1));
        Glide.with(this).load(R.drawable.img_off_grid).into((ImageView) findViewById(R.id.image2));
    }
}
