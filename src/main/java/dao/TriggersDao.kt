package dao

interface TriggersDao : TriggerDao, app.data.TriggersDao
