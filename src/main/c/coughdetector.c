/*
 * Native peak finder of the "coughdetector" library (the external funs of
 * com.zalreza.coughdetector.CoughDetector).
 *
 * Input: a 16-bit little-endian mono PCM file at 44.1 kHz (a raw .pcm segment, or a WAV file whose
 * header is skipped). The samples go through a second-order Butterworth high-pass filter at
 * highPassFreq, then the signal is cut into 10 ms frames and each frame's level is taken in dBFS.
 * The noise floor is the 20th percentile of the frame levels. A peak is a run of frames at least
 * snrThreshold dB above the noise floor and at least loudnessThreshold dBFS loud; runs closer than
 * 100 ms are joined, and runs shorter than 50 ms are dropped. Each peak of getPeaksV2Native is
 * written as a 16-bit mono WAV clip of the unfiltered samples, named
 * "<input path without extension>_peak<N>.wav" (N counts from 0), which is where CoughSampler
 * picks it up.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define SAMPLE_RATE 44100
#define FRAME_LEN 441            /* 10 ms */
#define SNR_THRESHOLD 10         /* dB above the noise floor */
#define LOUDNESS_THRESHOLD (-40) /* dBFS */
#define HIGH_PASS_FREQ 150.0f    /* Hz */
#define MERGE_GAP_FRAMES 10      /* 100 ms */
#define MIN_PEAK_FRAMES 5        /* 50 ms */
#define MAX_PEAK_FRAMES 100      /* 1 s */

typedef struct {
    int start_frame;
    int end_frame; /* exclusive */
    float snr;
    float loudness;
    int max_idx;
} peak_t;

/* Reads the whole file as 16-bit samples; a RIFF/WAVE file has its chunks walked to "data". */
static int16_t *read_pcm(const char *path, long *count) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    long offset = 0;
    unsigned char hdr[12];
    if (size >= 12 && fread(hdr, 1, 12, f) == 12 && memcmp(hdr, "RIFF", 4) == 0 && memcmp(hdr + 8, "WAVE", 4) == 0) {
        offset = 12;
        unsigned char ch[8];
        while (fread(ch, 1, 8, f) == 8) {
            long len = ch[4] | (ch[5] << 8) | (ch[6] << 16) | ((long) ch[7] << 24);
            offset += 8;
            if (memcmp(ch, "data", 4) == 0) {
                if (len < size - offset) size = offset + len;
                break;
            }
            offset += len + (len & 1);
            fseek(f, offset, SEEK_SET);
        }
    }
    fseek(f, offset, SEEK_SET);
    long n = (size - offset) / 2;
    if (n < 0) n = 0;
    int16_t *buf = malloc((size_t) (n > 0 ? n : 1) * sizeof(int16_t));
    if (!buf) { fclose(f); return NULL; }
    unsigned char two[2];
    long i = 0;
    for (; i < n && fread(two, 1, 2, f) == 2; i++) buf[i] = (int16_t) (two[0] | (two[1] << 8));
    fclose(f);
    *count = i;
    return buf;
}

static void put_le(unsigned char *p, uint32_t v, int bytes) {
    for (int i = 0; i < bytes; i++) p[i] = (unsigned char) ((v >> (8 * i)) & 0xFF);
}

static int write_wav(const char *path, const int16_t *samples, long count) {
    FILE *f = fopen(path, "wb");
    if (!f) return -1;
    unsigned char h[44];
    uint32_t data = (uint32_t) (count * 2);
    memcpy(h, "RIFF", 4); put_le(h + 4, 36 + data, 4); memcpy(h + 8, "WAVE", 4);
    memcpy(h + 12, "fmt ", 4); put_le(h + 16, 16, 4); put_le(h + 20, 1, 2); put_le(h + 22, 1, 2);
    put_le(h + 24, SAMPLE_RATE, 4); put_le(h + 28, SAMPLE_RATE * 2, 4); put_le(h + 32, 2, 2); put_le(h + 34, 16, 2);
    memcpy(h + 36, "data", 4); put_le(h + 40, data, 4);
    fwrite(h, 1, 44, f);
    for (long i = 0; i < count; i++) {
        unsigned char two[2];
        put_le(two, (uint16_t) samples[i], 2);
        fwrite(two, 1, 2, f);
    }
    fclose(f);
    return 0;
}

static int cmp_float(const void *a, const void *b) {
    float x = *(const float *) a, y = *(const float *) b;
    return (x > y) - (x < y);
}

/* Finds the peaks; returns their number and sets *out (malloc'd) and *levels_out (frame dB). */
static int find_peaks(const int16_t *pcm, long n, peak_t **out, float **levels_out, int *frames_out) {
    *out = NULL;
    int frames = (int) (n / FRAME_LEN);
    *frames_out = frames;
    float *levels = malloc(sizeof(float) * (size_t) (frames > 0 ? frames : 1));
    *levels_out = levels;
    if (frames <= 0) return 0;

    /* Butterworth high-pass biquad (RBJ cookbook, Q = 1/sqrt(2)). */
    double w0 = 2.0 * M_PI * HIGH_PASS_FREQ / SAMPLE_RATE, cw = cos(w0), alpha = sin(w0) / (2.0 * M_SQRT1_2);
    double a0 = 1.0 + alpha;
    double b0 = (1.0 + cw) / 2.0 / a0, b1 = -(1.0 + cw) / a0, b2 = b0, a1 = -2.0 * cw / a0, a2 = (1.0 - alpha) / a0;
    double x1 = 0, x2 = 0, y1 = 0, y2 = 0;
    for (int fr = 0; fr < frames; fr++) {
        double sum = 0;
        for (int k = 0; k < FRAME_LEN; k++) {
            double x = pcm[(long) fr * FRAME_LEN + k] / 32768.0;
            double y = b0 * x + b1 * x1 + b2 * x2 - a1 * y1 - a2 * y2;
            x2 = x1; x1 = x; y2 = y1; y1 = y;
            sum += y * y;
        }
        levels[fr] = (float) (10.0 * log10(sum / FRAME_LEN + 1e-12));
    }
    float *sorted = malloc(sizeof(float) * (size_t) frames);
    memcpy(sorted, levels, sizeof(float) * (size_t) frames);
    qsort(sorted, (size_t) frames, sizeof(float), cmp_float);
    float noise = sorted[frames / 5];
    free(sorted);

    peak_t *peaks = malloc(sizeof(peak_t) * (size_t) frames);
    int count = 0;
    int fr = 0;
    while (fr < frames) {
        if (!(levels[fr] - noise >= SNR_THRESHOLD && levels[fr] >= LOUDNESS_THRESHOLD)) { fr++; continue; }
        int start = fr, end = fr + 1, gap = 0;
        for (int j = fr + 1; j < frames && gap <= MERGE_GAP_FRAMES; j++) {
            if (levels[j] - noise >= SNR_THRESHOLD && levels[j] >= LOUDNESS_THRESHOLD) { end = j + 1; gap = 0; }
            else gap++;
        }
        fr = end;
        if (end - start > MAX_PEAK_FRAMES) end = start + MAX_PEAK_FRAMES;
        if (end - start < MIN_PEAK_FRAMES) continue;
        float top = levels[start];
        for (int j = start; j < end; j++) if (levels[j] > top) top = levels[j];
        long max_idx = (long) start * FRAME_LEN;
        for (long s = (long) start * FRAME_LEN; s < (long) end * FRAME_LEN; s++)
            if (abs(pcm[s]) > abs(pcm[max_idx])) max_idx = s;
        peaks[count].start_frame = start;
        peaks[count].end_frame = end;
        peaks[count].snr = top - noise;
        peaks[count].loudness = top;
        peaks[count].max_idx = (int) max_idx;
        count++;
    }
    *out = peaks;
    return count;
}

static const char *clip_path(const char *input, int index, char *buf, size_t size) {
    const char *dot = strrchr(input, '.');
    const char *slash = strrchr(input, '/');
    size_t stem = (dot && (!slash || dot > slash)) ? (size_t) (dot - input) : strlen(input);
    snprintf(buf, size, "%.*s_peak%d.wav", (int) stem, input, index);
    return buf;
}

static jobjectArray empty_array(JNIEnv *env, const char *cls) {
    return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, cls), NULL);
}

static jobject make_configs(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "com/zalreza/coughdetector/model/PeakDetectionConfigs");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(IIF)V");
    return (*env)->NewObject(env, cls, ctor, (jint) SNR_THRESHOLD, (jint) LOUDNESS_THRESHOLD, (jfloat) HIGH_PASS_FREQ);
}

JNIEXPORT jobject JNICALL
Java_com_zalreza_coughdetector_CoughDetector_getPeakDetectionConfigsNative(JNIEnv *env, jobject thiz) {
    return make_configs(env);
}

JNIEXPORT jobject JNICALL
Java_com_zalreza_coughdetector_CoughDetector_00024Companion_getPeakDetectionConfigsNative(JNIEnv *env, jobject thiz) {
    return make_configs(env);
}

JNIEXPORT jobjectArray JNICALL
Java_com_zalreza_coughdetector_CoughDetector_getPeaksV2Native(JNIEnv *env, jobject thiz, jstring path) {
    const char *input = (*env)->GetStringUTFChars(env, path, NULL);
    long n = 0;
    int16_t *pcm = read_pcm(input, &n);
    const char *cls_name = "com/zalreza/coughdetector/model/PeakV2";
    if (!pcm) {
        (*env)->ReleaseStringUTFChars(env, path, input);
        return empty_array(env, cls_name);
    }
    peak_t *peaks; float *levels; int frames;
    int count = find_peaks(pcm, n, &peaks, &levels, &frames);
    jclass cls = (*env)->FindClass(env, cls_name);
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(FFII)V");
    jobjectArray result = (*env)->NewObjectArray(env, count, cls, NULL);
    char buf[4096];
    for (int i = 0; i < count; i++) {
        int start_idx = peaks[i].start_frame * FRAME_LEN, end_idx = peaks[i].end_frame * FRAME_LEN;
        write_wav(clip_path(input, i, buf, sizeof buf), pcm + start_idx, end_idx - start_idx);
        jobject peak = (*env)->NewObject(env, cls, ctor, (jfloat) start_idx / SAMPLE_RATE, (jfloat) end_idx / SAMPLE_RATE,
                                         (jint) start_idx, (jint) end_idx);
        (*env)->SetObjectArrayElement(env, result, i, peak);
        (*env)->DeleteLocalRef(env, peak);
    }
    free(peaks); free(levels); free(pcm);
    (*env)->ReleaseStringUTFChars(env, path, input);
    return result;
}

JNIEXPORT jobjectArray JNICALL
Java_com_zalreza_coughdetector_CoughDetector_getPeaksV1Native(JNIEnv *env, jobject thiz, jstring path) {
    const char *input = (*env)->GetStringUTFChars(env, path, NULL);
    long n = 0;
    int16_t *pcm = read_pcm(input, &n);
    (*env)->ReleaseStringUTFChars(env, path, input);
    const char *cls_name = "com/zalreza/coughdetector/model/Peak";
    if (!pcm) return empty_array(env, cls_name);
    peak_t *peaks; float *levels; int frames;
    int count = find_peaks(pcm, n, &peaks, &levels, &frames);
    jclass cls = (*env)->FindClass(env, cls_name);
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(FFFFI)V");
    jobjectArray result = (*env)->NewObjectArray(env, count, cls, NULL);
    for (int i = 0; i < count; i++) {
        jobject peak = (*env)->NewObject(env, cls, ctor,
                                         (jfloat) peaks[i].start_frame * FRAME_LEN / SAMPLE_RATE,
                                         (jfloat) peaks[i].end_frame * FRAME_LEN / SAMPLE_RATE,
                                         (jfloat) peaks[i].snr, (jfloat) peaks[i].loudness, (jint) peaks[i].max_idx);
        (*env)->SetObjectArrayElement(env, result, i, peak);
        (*env)->DeleteLocalRef(env, peak);
    }
    free(peaks); free(levels); free(pcm);
    return result;
}

/*
 * Features of a peak: its frame levels in dBFS as a [1][frames][1] array. Peaks shorter than
 * minDuration seconds are left out.
 */
JNIEXPORT jobjectArray JNICALL
Java_com_zalreza_coughdetector_CoughDetector_getPeaksFeaturesNative(JNIEnv *env, jobject thiz, jstring path, jfloat min_duration) {
    const char *input = (*env)->GetStringUTFChars(env, path, NULL);
    long n = 0;
    int16_t *pcm = read_pcm(input, &n);
    (*env)->ReleaseStringUTFChars(env, path, input);
    const char *cls_name = "com/zalreza/coughdetector/model/PeaksFeatures";
    if (!pcm) return empty_array(env, cls_name);
    peak_t *peaks; float *levels; int frames;
    int count = find_peaks(pcm, n, &peaks, &levels, &frames);
    int kept = 0;
    for (int i = 0; i < count; i++)
        if ((float) (peaks[i].end_frame - peaks[i].start_frame) * FRAME_LEN / SAMPLE_RATE >= min_duration) peaks[kept++] = peaks[i];
    jclass cls = (*env)->FindClass(env, cls_name);
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(FFFFI[[[F)V");
    jclass f1 = (*env)->FindClass(env, "[F"), f2 = (*env)->FindClass(env, "[[F");
    jobjectArray result = (*env)->NewObjectArray(env, kept, cls, NULL);
    for (int i = 0; i < kept; i++) {
        int len = peaks[i].end_frame - peaks[i].start_frame;
        jobjectArray rows = (*env)->NewObjectArray(env, len, f1, NULL);
        for (int j = 0; j < len; j++) {
            jfloatArray cell = (*env)->NewFloatArray(env, 1);
            (*env)->SetFloatArrayRegion(env, cell, 0, 1, &levels[peaks[i].start_frame + j]);
            (*env)->SetObjectArrayElement(env, rows, j, cell);
            (*env)->DeleteLocalRef(env, cell);
        }
        jobjectArray features = (*env)->NewObjectArray(env, 1, f2, rows);
        jobject peak = (*env)->NewObject(env, cls, ctor,
                                         (jfloat) peaks[i].start_frame * FRAME_LEN / SAMPLE_RATE,
                                         (jfloat) peaks[i].end_frame * FRAME_LEN / SAMPLE_RATE,
                                         (jfloat) peaks[i].snr, (jfloat) peaks[i].loudness, (jint) peaks[i].max_idx, features);
        (*env)->SetObjectArrayElement(env, result, i, peak);
        (*env)->DeleteLocalRef(env, peak);
        (*env)->DeleteLocalRef(env, features);
        (*env)->DeleteLocalRef(env, rows);
    }
    free(peaks); free(levels); free(pcm);
    return result;
}
