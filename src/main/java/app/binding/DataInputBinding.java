/*
 * Gives typed access to the list-data input panel, a MotionLayout that holds create, expand and
 * reset buttons, an input field and an error text. bind checks the five children one by one and
 * throws NullPointerException with the name of the first missing id. A binding is returned only
 * once all five are found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

/**
 * The include list_data_input_include of fragment_list_data. There is no inflate here; the parent
 * binding passes the include's root to bind.
 */
public final class DataInputBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final Button expandButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final EditText inputEdit;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView errorText;

  private DataInputBinding(@NonNull MotionLayout rootView, @NonNull Button createButton,
      @NonNull Button expandButton, @NonNull Button resetButton, @NonNull EditText inputEdit,
      @NonNull MotionLayout motionLayout, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.expandButton = expandButton;
    this.resetButton = resetButton;
    this.inputEdit = inputEdit;
    this.motionLayout = motionLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the include's own root. The lookups search below it, and the cast to MotionLayout
   * throws ClassCastException if the root is another view type.
   */
  @NonNull
  public static DataInputBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.list_data_btn_create;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.list_data_btn_expand;
      Button expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.list_data_btn_reset;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.list_data_edit_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // The include's root, cast rather than looked up (findChildViewById never matches the root).
      MotionLayout motionLayout = (MotionLayout) rootView;

      // The error text is required too; without it no binding is returned, even though the four
      // earlier views were found.
      id = R.id.list_data_txt_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new DataInputBinding((MotionLayout) rootView, createButton, expandButton,
          resetButton, inputEdit, motionLayout, errorText);
    }
    // Reached only through break missingId; the normal path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
