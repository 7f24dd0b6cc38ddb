// Stand-in for the SSP SDK's dialog: a message and two buttons (left android.R.id.button2, right button1).
package com.sspyx.center.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalDialog extends Dialog {
	public NormalDialog(Context context, String message, String leftText, View.OnClickListener left,
			String rightText, View.OnClickListener right) {
		super(context);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText(message);
		root.addView(text);
		root.addView(button(android.R.id.button2, leftText, left));
		root.addView(button(android.R.id.button1, rightText, right));
		setContentView(root);
	}

	private Button button(int id, String text, View.OnClickListener listener) {
		Button button = new Button(getContext());
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(v -> {
			dismiss();
			if (listener != null) listener.onClick(v);
		});
		return button;
	}
}
