/*
 * Takes one page of rows of any type; the list screen passes them straight to its adapter.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;

import java.util.List;

public interface ListPageView extends BaseView {
    void setRows(List rows);
}
