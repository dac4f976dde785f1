/*
 * Pointer-input handler that runs drag gesture detection for the pointer scope. It builds two
 * callback blocks from the same pair of FloatScale handlers and passes them to DragGestures.detect
 * with two further callbacks and the continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class GestureInputHandler implements PointerInputEventHandler {
    public final InputScope scope;
    public final FloatScale dragStartHandler;
    public final FloatScale dragEndHandler;

    public GestureInputHandler(InputScope scope, FloatScale gestureEventHandler, FloatScale customEvent) {
        this.scope = scope;
        this.dragStartHandler = gestureEventHandler;
        this.dragEndHandler = customEvent;
    }

    @Override
    public final Object invoke(PointerScope pointerInputScope, Continuation continuation) {
        // Both handlers are read once per invocation and shared by the two blocks.
        FloatScale endHandler = this.dragEndHandler;
        FloatScale startHandler = this.dragStartHandler;
        
        // Only this block also receives the InputScope; it is passed to detect as the second
        // callback, and the handler-pair block as the fourth.
        ScopedHandlerBlock dragStartBlock = new ScopedHandlerBlock(this.scope, startHandler, endHandler, 5);
        HandlerPairBlock dragCompleteBlock = new HandlerPairBlock(startHandler, endHandler, 8);
        
        return DragGestures.detect(pointerInputScope, 
            new Interceptor(4), 
            dragStartBlock, 
            new IndexedCallback(29), 
            dragCompleteBlock, 
            continuation);
    }
}
