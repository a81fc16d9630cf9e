// Stand-in for SmartRefreshLayout 1.1.x: how a header or footer moves (this layout shows it in place).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
