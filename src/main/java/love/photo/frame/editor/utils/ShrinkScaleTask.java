/*
 * Runnable that scales a CollageItemContainer down to 99.5% on both axes. ResetScaleTask sets it
 * back to full size.
 */
package love.photo.frame.editor.utils;

import love.photo.frame.editor.customview.CollageItemContainer;

public final class ShrinkScaleTask implements Runnable {
  public final CollageItemContainer container;
  @Override
  public final void run() {
    container.setScaleX(0.995f);
    container.setScaleY(0.995f);
  }

  public ShrinkScaleTask(final CollageItemContainer container) {
    this.container = container;
  }
}
