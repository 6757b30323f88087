package app.triggers

import app.result.Resource
import app.trigger2.TriggerDto

/**
 * The trigger catalogue to choose from.
 */
class GetTriggersUseCase(private val triggersRepository: TriggersRepository) {
    suspend operator fun invoke(): Resource<List<TriggerDto>> = triggersRepository.getTriggers()
}
