/*
 * Draws each cough data set as cubic-curved line segments, and breaks the path whenever an entry
 * is hidden or a reject entry follows a non-reject one. drawDataSet walks the visible index range
 * and builds the inherited linePath in value coordinates. Each time a segment ends, drawFillArea
 * fills it through fillPath and then strokes it in pixels. The inherited renderPaint, linePath and
 * fillPath are reused for every segment, so each segment's fill must be copied before its path is
 * transformed and reset.
 */
package app.chart3

import android.graphics.Paint
import android.graphics.Path
import chartentries.CoughsChartEntry
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Transformer

/**
 * Line renderer for cough entries: visible entries are joined by cubic curves, hidden entries
 * break the line, and a reject entry that follows a non-reject one starts a new segment.
 *
 * The fill of each segment is drawn before its line is drawn on top of it.
 */
internal class CoughsLineRenderer(chart: LineChart) : LineChartRenderer(
    chart, chart.animator, chart.viewPortHandler
) {

    override fun drawDataSet(dataSet: LineDataSet) {
        val renderPaint = this.renderPaint
        renderPaint.color = dataSet.getColor()
        renderPaint.style = Paint.Style.STROKE
        renderPaint.pathEffect = null
        val dataProvider = chart
        val trans = dataProvider.getTransformer(dataSet.axisDependency)
        val entryIndexes = bounds
        // Fills min and range with the entry indexes in view, where range is max minus min.
        entryIndexes.set(dataProvider, dataSet)
        val charts = linePath
        charts.reset()
        // A range of 0 means a single index is in view, so nothing is drawn.
        if (entryIndexes.range < 1) return
        var firstEntry: CoughsChartEntry? = null
        var lastEntry: CoughsChartEntry? = null
        entryIndexes.let {
            var j = it.min
            // Last index to draw, inclusive.
            val count = it.range + it.min
            while (j <= count) {
                val entry = dataSet.getEntryForIndex(j) as CoughsChartEntry
                if (!entry.isVisible) {
                    // A hidden entry closes the current segment, and the null lastEntry makes the
                    // next visible entry begin a new one with moveTo.
                    drawFillArea(dataSet, trans, firstEntry, lastEntry)
                    lastEntry = null
                } else {
                    entry.run {
                        val currentPointX = x
                        val isRejectCurve = isReject
                        val rejectEndPoint =
                            isRejectCurve && lastEntry != null && !lastEntry!!.isReject
                        if (rejectEndPoint) {
                            drawFillArea(dataSet, trans, firstEntry, lastEntry)
                            charts.moveTo(currentPointX, y * 1.0f)
                            firstEntry = this
                            lastEntry = this
                        } else when (val previous = lastEntry) {
                            null -> {
                                charts.moveTo(currentPointX, y * 1.0f)
                                firstEntry = this
                                lastEntry = this
                            }
                            else -> {
                                // Both control points sit halfway along x, so previous x=2 and
                                // current x=6 put them at x=4. The y of the first control matches
                                // the previous point and the second matches the current one, which
                                // gives flat tangents at both ends.
                                val firstPoint = previous.x + (currentPointX - previous.x) / 2.0f
                                charts.cubicTo(
                                    firstPoint,
                                    previous.y * 1.0f,
                                    firstPoint,
                                    y * 1.0f,
                                    currentPointX,
                                    y * 1.0f
                                )
                                lastEntry = this
                            }
                        }
                    }
                }
                if (j == count) break
                j++
            }
        }
        // Flushes the segment still open when the loop ends.
        drawFillArea(dataSet, trans, firstEntry, lastEntry)
    }

    private fun drawFillArea(
        dataSet: LineDataSet,
        trans: Transformer,
        firstEntry: CoughsChartEntry?,
        lastEntry: CoughsChartEntry?
    ) = linePath.let {
        // An empty path happens when no visible entry was added since the last reset, for example
        // after two hidden entries in a row.
        if (it.isEmpty()) {
            return@let
        }
        if (dataSet.drawFilled) {
            fillPath.reset()
            // The copy is made in value coordinates because the next steps convert linePath to
            // pixels in place.
            fillPath.addPath(it)
            // A null entry falls back to x=0.
            fillPath(fillPath, dataSet, firstEntry?.x ?: 0f, lastEntry?.x ?: 0f, trans)
        }
        trans.pathValueToPixel(it)
        drawCanvas.drawPath(it, renderPaint)
        it.reset()
    }

    private fun fillPath(
        spray: Path,
        dataSet: LineDataSet,
        firstPoint: Float,
        lastPoint: Float,
        trans: Transformer,
    ) {
        val dataSetFill = dataSet.fillColor
        val dataSetAlpha = dataSet.fillAlpha
        val filledPath = spray
            .apply {
                chart.axisLeft.axisMinimum
                    .let { fillMin ->
                        lineTo(lastPoint, fillMin)
                        lineTo(firstPoint, fillMin)
                        close()
                    }
            }
            .also(trans::pathValueToPixel)
        drawFilledPath(
            drawCanvas,
            filledPath,
            dataSetFill,
            dataSetAlpha
        )
    }

    /**
     * Only a visible CoughsChartEntry returns true; any other Entry type returns false.
     */
    fun s(entry: Entry): Boolean =
        (entry as? CoughsChartEntry)?.run {
            isVisible
        } ?: false
}
