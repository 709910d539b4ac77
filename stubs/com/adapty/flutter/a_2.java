// Stand-in for the Flutter plugin's platform-view resize result.
package com.adapty.flutter;

import geometry.BufferSize;

public interface a_2 {
    void c(BufferSize size);
}
