package com.zalreza.coughdetector.ml;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.r_2;

import options.MigrationApi;

import params.CryptoParams;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modelsupport.DelegateHolder;
import modelsupport.NoConnectionException;
import modelsupport.TfLiteModel;

import files.FileUtil;

import org.tensorflow.lite.h_2;
import org.tensorflow.lite.gpu.GpuDelegate;

/**
 * Wraps one model file and its interpreter. Call close() when done so the interpreter and any GPU
 * delegate are released.
 */
public final class HyfeTfModel {
  private final TfLiteModel model;

  /**
     * Creates the interpreter with default options.
     *
     * @throws IOException if an I/O error occurs when loading the tflite model.
     */
  public static HyfeTfModel newInstance(Context context) throws IOException {
    return newInstance(context, new NoConnectionException(new MigrationApi()));
  }

  /**
     * Creates the interpreter with the given options.
     *
     * @throws IOException if an I/O error occurs when loading the tflite model.
     */
  public static HyfeTfModel newInstance(Context context, NoConnectionException options)
      throws IOException {
    return new HyfeTfModel(context, options);
  }

  private HyfeTfModel(Context context, NoConnectionException options) throws IOException {
    MappedByteBuffer tfliteModel
        = FileUtil.loadMappedFile(context, "hyfe_tf_model.tflite");
    r_2 interpreterOptions = new r_2();
    DelegateHolder gpuDelegate = null;

    // Branches on the enum constant's position, so reordering the device constants changes which
    // branch runs.
    switch (options.device.ordinal()) {
      case 1:
        interpreterOptions.d = Boolean.TRUE;
        break;
      // Position 2 selects the GPU. If no delegate could be built, construction fails rather than
      // running on another device.
      case 2:
        // The GPU delegate is created reflectively; a failure leaves it null.
        try {
          int gpuDelegateField = GpuDelegate.b;
          Object delegateInstance = GpuDelegate.class.getDeclaredConstructor().newInstance();
          gpuDelegate = new DelegateHolder(delegateInstance);
        } catch (ReflectiveOperationException e) {
          Log.e("GpuDelegateProxy", "Failed to create the GpuDelegate dynamically.", e);
        }
        if (gpuDelegate == null) {
          throw new IllegalArgumentException(
              "Cannot inference with GPU. Did you add \"tensorflow-lite-gpu\" as dependency?");
        }
        ((List) interpreterOptions.f_3).add(gpuDelegate);
        break;
      default:
        break;
    }
    // The thread count is applied whatever device was chosen.
    interpreterOptions.b = options.numThreads;
    if (options.delegate != null) {
      interpreterOptions.c = options.delegate;
    }
    h_2 interpreter = h_2.b(tfliteModel, interpreterOptions);
    // The delegate is kept with the model so close() can release it. It stays null for every other
    // device.
    model = new TfLiteModel(tfliteModel, interpreter, gpuDelegate);
    new CryptoParams(20, tfliteModel);
  }

  /**
   * Closes the interpreter before the delegate it may use. Null members are skipped, so a model
   * built without a GPU delegate closes without error.
   */
  public void close() {
    if (model.interpreter != null) {
      model.interpreter.close();
    }
    if (model.delegate != null) {
      model.delegate.close();
    }
  }

  /**
     * Runs model inference.
     *
     * @return the outputs of the run
     */
  public Outputs process(tensor.TensorBuffer inputFeature0) {
    // A fresh output buffer is made on every call, so Outputs returned earlier are not overwritten
    // by later runs.
    HyfeTfModel.Outputs outputs = new HyfeTfModel.Outputs(model);

    // Only input index 0 and output index 0 are bound.
    model.interpreter.r(new Object[] {inputFeature0.buffer}, outputs.getBuffer());
    return outputs;
  }

  /** Holds the output buffer of an inference run. */
  public class Outputs{
    private tensor.TensorBuffer outputFeature0;

    private Outputs(TfLiteModel model) {
      // The output shape is taken from the interpreter, and the buffer is always float.
      int[] outputShape0 = model.interpreter.f().a();
      org.tensorflow.lite.DataType outputDataType0 = org.tensorflow.lite.DataType.FLOAT32;
      outputFeature0 = new tensor.TensorBufferFloat(outputShape0);
    }

    private Map<Integer, Object> getBuffer() {
      Map<Integer, Object> outputs = new HashMap<Integer, Object>();
      outputs.put(0, outputFeature0.buffer);
      return outputs;
    }

    /**
         * Gets the output tensor buffer.
         * @return the output buffer
         */
    public tensor.TensorBuffer getOutputFeature0AsTensorBuffer() {
      return outputFeature0;
    }
  }
}
