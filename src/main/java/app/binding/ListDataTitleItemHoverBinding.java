/*
 * Binds a row of three FrameLayout buttons (copy, delete and edit) under a LinearLayout root. The
 * one-argument inflate forwards to the three-argument one with no parent, which inflates the
 * layout and passes the result to bind. bind resolves each button in turn and either returns a
 * binding whose fields are all non-null or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

public final class ListDataTitleItemHoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout listDataLayBtnCopy;

  @NonNull
  public final FrameLayout listDataLayBtnDelete;

  @NonNull
  public final FrameLayout listDataLayBtnEdit;

  private ListDataTitleItemHoverBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout listDataLayBtnCopy, @NonNull FrameLayout listDataLayBtnDelete,
      @NonNull FrameLayout listDataLayBtnEdit) {
    this.root = root;
    this.listDataLayBtnCopy = listDataLayBtnCopy;
    this.listDataLayBtnDelete = listDataLayBtnDelete;
    this.listDataLayBtnEdit = listDataLayBtnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListDataTitleItemHoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDataTitleItemHoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_list_data_list_title_item_hover, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDataTitleItemHoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.list_data_lay_btn_copy;
      FrameLayout listDataLayBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (listDataLayBtnCopy == null) {
        break missingId;
      }

      id = R.id.list_data_lay_btn_delete;
      FrameLayout listDataLayBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (listDataLayBtnDelete == null) {
        break missingId;
      }

      id = R.id.list_data_lay_btn_edit;
      FrameLayout listDataLayBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (listDataLayBtnEdit == null) {
        break missingId;
      }

      return new ListDataTitleItemHoverBinding((LinearLayout) rootView, listDataLayBtnCopy,
          listDataLayBtnDelete, listDataLayBtnEdit);
    }
    // getResourceName turns the numeric id held at the break into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
