/*
 * Blurs a bitmap in place with a stack blur, a sliding triangular-weighted average, and then
 * notifies the callback. run rounds the radius and skips all pixel work when it is below 1.
 * Otherwise it reads the ARGB pixels and runs a horizontal pass into three per-channel arrays. It
 * then runs a vertical pass over those arrays, writing results back into the pixel array, and
 * stores that array into the same bitmap. Pixels beyond the image edges are treated as copies of
 * the nearest edge pixel.
 */
package image.blur;

import android.graphics.Bitmap;

import callback.Callback;

import java.lang.reflect.Array;

public final class StackBlurTask implements Runnable {
  public final Bitmap bitmap;
  public final Callback callback;
  public final float radius;

  public StackBlurTask(float radius, Bitmap bitmap, Callback callback) {
    this.radius = radius;
    this.bitmap = bitmap;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Rounding means 2.4 blurs with radius 2, while 0.4 rounds to 0 and leaves the bitmap
    // untouched.
    int blurRadius = Math.round(this.radius);
    if (blurRadius >= 1) {
      Bitmap bitmap = this.bitmap;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int pixelCount = width * height;
      int[] pixels = new int[pixelCount];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      int widthMax = width - 1;
      int heightMax = height - 1;
      // The window width: radius 2 gives 5 pixels.
      int div = blurRadius + blurRadius + 1;
      int[] reds = new int[pixelCount];
      int[] greens = new int[pixelCount];
      int[] blues = new int[pixelCount];
      // Caches the clamped position of the pixel entering the window; it is sized for the larger
      // dimension because both passes reuse it.
      int[] vmin = new int[Math.max(width, height)];
      // The triangular weights r+1-|k| sum to (r+1)^2, for example 1+2+3+2+1 = 9 for radius 2.
      // dv[sum] therefore divides a weighted sum by the total weight. The largest sum, 255*9 =
      // 2295, stays below the table size of 9*256 = 2304.
      int divSum = (div + 1) >> 1;
      int divSumSq = divSum * divSum;
      int[] dv = new int[divSumSq * 256];
      for (int index = 0; index < divSumSq * 256; index++) {
        dv[index] = index / divSumSq;
      }
      // A circular buffer of the div RGB triples currently in the window; a slot is overwritten as
      // its pixel leaves.
      int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
      int r1 = blurRadius + 1;
      int yi = 0;
      int yw = 0;
      // Horizontal pass: blur each row into the separate channel arrays.
      for (int y = 0; y < height; y++) {
        int rSum = 0;
        int gSum = 0;
        int bSum = 0;
        int rOutSum = 0;
        int gOutSum = 0;
        int bOutSum = 0;
        int rInSum = 0;
        int gInSum = 0;
        int bInSum = 0;
        for (int k = -blurRadius; k <= blurRadius; k++) {
          // Clamping k to 0..widthMax repeats the first pixel on the left, and the last pixel when
          // the row is narrower than the radius.
          int pixel = pixels[yi + Math.min(widthMax, Math.max(k, 0))];
          int[] stackEntry = stack[k + blurRadius];
          stackEntry[0] = (pixel & 16711680) >> 16;
          stackEntry[1] = (pixel & 65280) >> 8;
          stackEntry[2] = pixel & 255;
          int weight = r1 - Math.abs(k);
          rSum += stackEntry[0] * weight;
          gSum += stackEntry[1] * weight;
          bSum += stackEntry[2] * weight;
          // The in sums cover the right half of the window; the out sums cover the centre and left
          // half.
          if (k > 0) {
            rInSum += stackEntry[0];
            gInSum += stackEntry[1];
            bInSum += stackEntry[2];
          } else {
            rOutSum += stackEntry[0];
            gOutSum += stackEntry[1];
            bOutSum += stackEntry[2];
          }
        }
        int stackPointer = blurRadius;
        for (int x = 0; x < width; x++) {
          reds[yi] = dv[rSum];
          greens[yi] = dv[gSum];
          blues[yi] = dv[bSum];
          // Sliding right lowers every left-half weight by one and raises every right-half weight
          // by one. Subtracting the out sum and then adding the new in sum, which includes the
          // entering pixel, updates the weighted sum without recomputing it.
          int rBase = rSum - rOutSum;
          int gBase = gSum - gOutSum;
          int bBase = bSum - bOutSum;
          // The oldest slot sits radius positions behind the centre; its pixel leaves the window
          // and the slot takes the entering pixel.
          int[] stackStart = stack[((stackPointer - blurRadius) + div) % div];
          int rOutBase = rOutSum - stackStart[0];
          int gOutBase = gOutSum - stackStart[1];
          int bOutBase = bOutSum - stackStart[2];
          if (y == 0) {
            // The entering positions are the same for every row, so they are filled only on the
            // first row.
            vmin[x] = Math.min(x + blurRadius + 1, widthMax);
          }
          int nextPixel = pixels[yw + vmin[x]];
          int red = (nextPixel & 16711680) >> 16;
          stackStart[0] = red;
          int green = (nextPixel & 65280) >> 8;
          stackStart[1] = green;
          int blue = nextPixel & 255;
          stackStart[2] = blue;
          int rInNew = rInSum + red;
          int gInNew = gInSum + green;
          int bInNew = bInSum + blue;
          rSum = rBase + rInNew;
          gSum = gBase + gInNew;
          bSum = bBase + bInNew;
          // The pixel now at the centre moves from the in half to the out half.
          stackPointer = (stackPointer + 1) % div;
          int[] stackCenter = stack[stackPointer % div];
          rOutSum = rOutBase + stackCenter[0];
          gOutSum = gOutBase + stackCenter[1];
          bOutSum = bOutBase + stackCenter[2];
          rInSum = rInNew - stackCenter[0];
          gInSum = gInNew - stackCenter[1];
          bInSum = bInNew - stackCenter[2];
          yi++;
        }
        yw += width;
      }
      // Vertical pass: blur each column and write back, keeping the alpha bits.
      for (int x = 0; x < width; x++) {
        int k = -blurRadius;
        int rSum = 0;
        int gSum = 0;
        int bSum = 0;
        int rOutSum = 0;
        int gOutSum = 0;
        int bOutSum = 0;
        int rInSum = 0;
        int gInSum = 0;
        int bInSum = 0;
        // yp starts above the image and Math.max clamps it to row 0, repeating the top row.
        int yp = k * width;
        while (k <= blurRadius) {
          int offset = Math.max(0, yp) + x;
          int[] stackEntry = stack[k + blurRadius];
          stackEntry[0] = reds[offset];
          stackEntry[1] = greens[offset];
          stackEntry[2] = blues[offset];
          int weight = r1 - Math.abs(k);
          rSum += reds[offset] * weight;
          gSum += greens[offset] * weight;
          bSum += blues[offset] * weight;
          if (k > 0) {
            rInSum += stackEntry[0];
            gInSum += stackEntry[1];
            bInSum += stackEntry[2];
          } else {
            rOutSum += stackEntry[0];
            gOutSum += stackEntry[1];
            bOutSum += stackEntry[2];
          }
          // yp stops advancing at the last row, so a radius reaching past the bottom of a short
          // image repeats that row.
          if (k < heightMax) {
            yp += width;
          }
          k++;
        }
        int stackPointer = blurRadius;
        int pixelIndex = x;
        int rAcc = rSum;
        int gAcc = gSum;
        int bAcc = bSum;
        int y = 0;
        while (y < height) {
          // The dv results already lie in 0..255, so shifting them into place cannot spill into
          // other channels.
          pixels[pixelIndex] = (pixels[pixelIndex] & (-16777216)) | (dv[rAcc] << 16) | (dv[gAcc] << 8) | dv[bAcc];
          int rBase = rAcc - rOutSum;
          int gBase = gAcc - gOutSum;
          int bBase = bAcc - bOutSum;
          int[] stackStart = stack[((stackPointer - blurRadius) + div) % div];
          int rOutBase = rOutSum - stackStart[0];
          int gOutBase = gOutSum - stackStart[1];
          int bOutBase = bOutSum - stackStart[2];
          if (x == 0) {
            // Unlike the horizontal pass, this stores a row offset already multiplied by width.
            vmin[y] = Math.min(y + r1, heightMax) * width;
          }
          int sourceIndex = vmin[y] + x;
          int red = reds[sourceIndex];
          stackStart[0] = red;
          int green = greens[sourceIndex];
          stackStart[1] = green;
          int blue = blues[sourceIndex];
          stackStart[2] = blue;
          int rInNew = rInSum + red;
          int gInNew = gInSum + green;
          int bInNew = bInSum + blue;
          rAcc = rBase + rInNew;
          gAcc = gBase + gInNew;
          bAcc = bBase + bInNew;
          stackPointer = (stackPointer + 1) % div;
          int[] stackCenter = stack[stackPointer];
          rOutSum = rOutBase + stackCenter[0];
          gOutSum = gOutBase + stackCenter[1];
          bOutSum = bOutBase + stackCenter[2];
          rInSum = rInNew - stackCenter[0];
          gInSum = gInNew - stackCenter[1];
          bInSum = bInNew - stackCenter[2];
          pixelIndex += width;
          y++;
        }
      }
      // The blurred pixels go back into the same bitmap object, which Android only allows for a
      // mutable bitmap.
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
    // The callback runs whether or not any blur was applied.
    this.callback.onComplete();
  }
}
