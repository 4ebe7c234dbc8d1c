/*
 * Runnable that sets a CollageItemContainer's X and Y scale back to 1, undoing the 99.5% shrink
 * applied by ShrinkScaleTask.
 */
package love.photo.frame.editor.utils;

import love.photo.frame.editor.customview.CollageItemContainer;

public final class ResetScaleTask implements Runnable {
  public final CollageItemContainer container;

  @Override
  public final void run() {
    container.setScaleX(1.f);
    container.setScaleY(1.f);
  }

  public ResetScaleTask(final CollageItemContainer container) {
    this.container = container;
  }
}
