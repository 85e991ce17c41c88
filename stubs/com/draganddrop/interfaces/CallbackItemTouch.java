// Stands in for the missing drag-and-drop callback: told each time a dragged row passes a neighbour.
package com.draganddrop.interfaces;

public interface CallbackItemTouch {
    void itemTouchOnMove(int oldPosition, int newPosition);
}
