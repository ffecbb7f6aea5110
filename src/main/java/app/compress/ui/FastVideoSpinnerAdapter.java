/*
 * Spinner adapter for Act_Fast_Video that restyles ArrayAdapter's rows. Drop-down rows are
 * centered, and the collapsed selection uses 14 sp text in the activity's colorOnSecondary color.
 * Both casts require the item layout's root view to be a TextView.
 */
package app.compress.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.draririo.format.converter.motion.avi.format.compressor.R;
import com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast.Act_Fast_Video;

import java.util.List;

public class FastVideoSpinnerAdapter extends ArrayAdapter<String> {

    public final Act_Fast_Video activity;

    public FastVideoSpinnerAdapter(Act_Fast_Video activity, Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Only gravity changes here; text size and color of the drop-down rows stay as the layout
        // defines them.
        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view).setGravity(Gravity.CENTER);
        return view;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text = (TextView) view;
        // Styling is set again on every call because ArrayAdapter may return a recycled
        // convertView. The single-argument setTextSize uses sp units.
        text.setTextSize(14);
        text.setTextColor(this.activity.getResources().getColor(R.color.colorOnSecondary));
        return view;
    }


}
