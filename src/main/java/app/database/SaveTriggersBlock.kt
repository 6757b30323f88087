package app.database

import app.entity.VerticalOptionEntity

/**
 * Transaction body of TriggerSaveJob: the catalogue is replaced by the given entities.
 */
class SaveTriggersBlock(
    private val dao: TriggersDao_Impl,
    private val entities: List<VerticalOptionEntity>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.clear()
        dao.insertAll(entities)
    }
}
