package audiorecord;

/**
 * The receiver of AudioRecordThread's segments and failures (CoughTrackingService).
 */
public interface MigrationApi {
}
