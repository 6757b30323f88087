package core;

import kotlin.jvm.functions.Function0;

/**
 * Supplies what its producer makes, each time it is asked (the owner of a fragment's view models,
 * taken lazily). The index tells the places that build one apart; every place asks the same.
 */
public final class ResourcesProvider implements Function0<Object> {
    public final Function0<?> producer;
    public final int index;

    public ResourcesProvider(Function0<?> producer, int index) {
        this.producer = producer;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return this.producer.invoke();
    }
}
