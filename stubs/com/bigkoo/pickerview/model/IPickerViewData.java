// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview.model.IPickerViewData): an item that names its own wheel label.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
