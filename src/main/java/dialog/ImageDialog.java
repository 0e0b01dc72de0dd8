/*
 * Builds the dialog's view from the options model in its arguments. Each text view is filled or
 * hidden, the image is shown unless its resource id is -1, and each button gets its own click
 * handler. onPositiveClick is a plain public field set by the caller, so it may be null when the
 * button is clicked, and the handler checks for that.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.options.ImageDialogOptionsModel;

/**
 * Dialog with a picture, a header, a body and up to two buttons, all read from the
 * ImageDialogOptionsModel in its arguments under "ZakoWatt_imageDialog". The positive button runs
 * onPositiveClick; with dismiss set, either button also closes the dialog.
 */
public final class ImageDialog extends DialogFragment {
    /**
     * If left null, the positive button only closes the dialog, and only when dismiss is set.
     */
    public Function0<?> onPositiveClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image, container, false);
        // requireArguments throws if the dialog was created without arguments.
        ImageDialogOptionsModel options = BundleCompat.getParcelable(requireArguments(), "ZakoWatt_imageDialog", ImageDialogOptionsModel.class);
        ImageView image = view.findViewById(R.id.dialog_image_i);
        // -1 marks that there is no picture, so the image view is removed from the layout.
        if (options.getImageResId() == -1) {
            image.setVisibility(View.GONE);
        } else {
            image.setImageResource(options.getImageResId());
        }
        setText(view.findViewById(R.id.dialog_header_t), options.getHeader());
        setText(view.findViewById(R.id.dialog_body_t), options.getBody());
        MaterialButton positive = view.findViewById(R.id.dialog_positive_b);
        setText(positive, options.getPositiveButton());
        positive.setOnClickListener(v -> {
            // dismiss is requested before the callback runs, so the callback runs while the dialog
            // is already on its way out.
            if (options.getDismiss()) {
                dismiss();
            }
            if (onPositiveClick != null) {
                onPositiveClick.invoke();
            }
        });
        MaterialButton negative = view.findViewById(R.id.dialog_negative_b);
        setText(negative, options.getNegativeButton());
        // The negative button always closes the dialog, whatever the dismiss flag says.
        negative.setOnClickListener(v -> dismiss());
        return view;
    }

    // A missing text hides its view.
    private static void setText(TextView view, String text) {
        view.setText(text);
        // setText(null) leaves an empty view, which GONE then removes; an empty but non-null
        // string keeps the view visible.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
