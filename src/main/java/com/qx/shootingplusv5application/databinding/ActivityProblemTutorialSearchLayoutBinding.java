/*
 * Holds the search screen's text field, included header and result list as final references, each
 * set once in the constructor. The 1 passed to the base class is the observed-field count,
 * matching the header that the implementation watches as local field 0.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityProblemTutorialSearchLayoutBinding extends ViewDataBinding {
  public final EditText searchEditText;

  public final LayoutPublicHeaderBinding publicHeader;

  public final RecyclerView searchList;

  public ActivityProblemTutorialSearchLayoutBinding(Object _bindingComponent, View _root,
      EditText searchEditText, LayoutPublicHeaderBinding publicHeader,
      RecyclerView searchList) {
    super(_bindingComponent, _root, 1);
    this.searchEditText = searchEditText;
    this.publicHeader = publicHeader;
    this.searchList = searchList;
  }
}
