package unnamed

/**
 * A cough-scoring model: its name, its file in the app's assets, and the number of samples of one
 * input clip (CoughDetector pads or cuts each peak clip to it).
 */
interface CoughModel {
    val name: String
    val modelPath: String
    val sampleRate: Int
}
