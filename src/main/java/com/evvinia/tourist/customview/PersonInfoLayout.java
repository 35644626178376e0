/*
 * Builds a vertical form of three rows in code, with no layout file; each row holds a fixed-width
 * label and a borderless single-line input. The constructor keeps a reference to each input, and
 * the getters and isEmpty read the typed text back from those inputs.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

/**
 * Form for one traveller of a ticket order: name, ID card number and phone number, one labelled
 * row each.
 */
public class PersonInfoLayout extends LinearLayout {

    private EditText etName;
    private EditText etIdNumber;
    private EditText etPhone;

    public PersonInfoLayout(Context context) {
        this(context, null);
    }

    public PersonInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The ID card field uses plain text input, so letters can be typed as well as digits.
        etName = addRow("姓名", "请输入游客姓名", InputType.TYPE_CLASS_TEXT);
        etIdNumber = addRow("身份证", "请输入身份证号", InputType.TYPE_CLASS_TEXT);
        etPhone = addRow("手机号", "请输入手机号", InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Creates one row, adds it to this layout, and returns its input so the caller can store it.
     * The 70 dp label width keeps all three inputs starting at the same x position.
     */
    private EditText addRow(String label, String hint, int inputType) {
        Context context = getContext();
        int padding = SizeUtils.dp2px(context, 10);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, 0, padding, 0);

        TextView tvLabel = new TextView(context);
        tvLabel.setText(label);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLabel.setTextColor(ContextCompat.getColor(context, R.color.tv_font_black));
        row.addView(tvLabel, new LayoutParams(SizeUtils.dp2px(context, 70), LayoutParams.WRAP_CONTENT));

        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(inputType);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Removing the background drops the platform underline; the vertical padding set below
        // stands in for its spacing.
        editText.setBackground(null);
        editText.setPadding(0, padding, 0, padding);
        // A width of zero with weight 1 makes the input take up whatever the label leaves.
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public String getName() {
        // Surrounding whitespace is trimmed, so a field that holds only spaces reads as "".
        return etName.getText().toString().trim();
    }

    public String getIdNumber() {
        return etIdNumber.getText().toString().trim();
    }

    public String getPhoneNumber() {
        return etPhone.getText().toString().trim();
    }

    /**
     * True while any of the three fields is blank.
     */
    public boolean isEmpty() {
        // Because each getter trims, a field filled only with spaces counts as blank here.
        return getName().isEmpty() || getIdNumber().isEmpty() || getPhoneNumber().isEmpty();
    }
}
