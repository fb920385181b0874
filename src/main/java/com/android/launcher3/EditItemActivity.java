/*
 * Shows an edit box holding the title of ModelWriter's edited item, which startEdit must have set.
 * On pause it writes the text back into that same object, so lists holding it show the new title
 * once refreshed.
 */
package com.android.launcher3;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/** Changes the title of ModelWriter's item. It is written when the screen is left. */
public class EditItemActivity extends Activity {
    private EditText titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new EditText(this);
        titleView.setText(ModelWriter.getInstance().editedItem.title);
        setContentView(titleView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ModelWriter.getInstance().editedItem.title = titleView.getText().toString();
    }
}
