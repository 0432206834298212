/*
 * Tells AgentFvEditAct that its changeFv request succeeded.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;

public interface AgentFvView extends BaseView {
    void changeSuccess();
}
