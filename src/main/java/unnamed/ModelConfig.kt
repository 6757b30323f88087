package unnamed

/**
 * A TensorFlow Lite cough model; inputSize is the second dimension of its input tensor
 * [clips, inputSize, 1].
 */
data class ModelConfig(
    override val name: String,
    override val modelPath: String,
    override val sampleRate: Int,
    val inputSize: Int,
) : CoughModel {
    companion object {
        /** One second of 44.1 kHz audio per clip. */
        @JvmField
        val DEFAULT = ModelConfig("cough_model", "cough_detector.tflite", 44100, 44100)
    }
}
