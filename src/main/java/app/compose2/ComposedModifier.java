/*
 * Composable lambda whose body is picked by kind: kinds 0 and 2 build a modifier through
 * buildModifier, kind 1 draws the held string with Text, and any other kind lays out a Column with
 * the held modifier. buildModifier switches on kind again, so kind 0 wires a bring-into-view
 * consumer to the current View while kind 2 attaches a focus modifier. Values that must survive
 * recomposition are kept in the Composer's remembered slots.
 */
package app.compose2;

import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.k0_2;

import app.core.Callback;
import app.display.Checks;
import app.flow.Composer;
import app.flow.ComposeScope;
import app.focus.FocusHolder;
import app.focus.FocusModifier;
import app.holder.Sentinels;
import app.layout.Alignment;
import app.layout.VerticalAlignment;
import app.query.filter.ComposedModifierKt;
import app.text.TextKt;
import app.token.EmptyToken;
import app.util.Layouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import net.renvanix.ViewModelScopeKt;

import ui3.Request;

public final class ComposedModifier extends Lambda implements Function3 {
    // Selects which of the lambda bodies this instance runs
    public final int kind;
    /**
     * Payload read according to kind: a BringIntoViewRequester for 0, a String for 1, a Function1
     * for 2 and a Modifier otherwise; a mismatched type fails with ClassCastException when it is
     * used.
     */
    public final Object value;

    /**
     * Arity 3 matches the three arguments that invoke receives as a Function3.
     */
    public ComposedModifier(Object obj, int i) {
        super(3);
        this.kind = i;
        this.value = obj;
    }

    /**
     * Called from invoke for kinds 0 and 2, but it switches on kind itself: 0 builds the consumer
     * path and every other value the focus path. Each startReplaceableGroup is matched by an
     * endReplaceableGroup before returning, because unbalanced groups would corrupt the composer's
     * slot layout.
     */
    public final Modifier buildModifier(Modifier modifier, Composer composer) {
        EmptyToken empty = Sentinels.EMPTY;
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(modifier, "$this$composed");
                composer.startReplaceableGroup(-992853993);
                composer.startReplaceableGroup(-1031410916);
                View view = (View) composer.consume(k0_2.f);
                composer.startReplaceableGroup(1157296644);
                boolean changed = composer.changed(view);
                Object rememberedValue = composer.rememberedValue();
                // A new holder is made when the consumed View differs from the last composition,
                // or when nothing is remembered yet (the EMPTY sentinel), so there is one holder
                // per View.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ViewHolder(view);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                ViewHolder viewHolder = (ViewHolder) rememberedValue;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(1157296644);
                boolean changed2 = composer.changed(viewHolder);
                Object rememberedValue2 = composer.rememberedValue();
                // Keyed on the holder, so a new View yields a new consumer; otherwise the same
                // consumer survives recompositions.
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ParentLocalConsumer(viewHolder);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceableGroup();
                ParentLocalConsumer parentLocalConsumer = (ParentLocalConsumer) rememberedValue2;
                BringIntoViewRequester bringIntoViewRequester = (BringIntoViewRequester) obj;
                // Only a BringIntoViewManager is attached, with a callback bound to the requester
                // and the consumer; any other requester gets a consumer that is not registered
                // anywhere.
                if (bringIntoViewRequester instanceof BringIntoViewManager) {
                    ViewModelScopeKt.attach(bringIntoViewRequester, new Callback(4, bringIntoViewRequester, parentLocalConsumer), composer);
                }
                composer.endReplaceableGroup();
                // The consumer itself is the result; the receiver modifier is not chained onto it.
                return parentLocalConsumer;
            default:
                Checks.checkNotNullParameter(modifier, "$this$composed");
                composer.startReplaceableGroup(-1689569019);
                composer.startReplaceableGroup(-492369756);
                Object rememberedValue3 = composer.rememberedValue();
                // No key is compared, so the FocusHolder is created once and kept for as long as
                // this position stays in composition.
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new FocusHolder();
                    composer.updateRememberedValue(rememberedValue3);
                }
                composer.endReplaceableGroup();
                // Unlike kind 0, the focus modifier is appended to the receiver with then, so
                // earlier modifiers are kept.
                Modifier then = modifier.then(new FocusModifier((FocusHolder) rememberedValue3, (Function1) obj));
                composer.endReplaceableGroup();
                return then;
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object buildModifier;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                buildModifier = buildModifier(modifier, composer);
                break;
            }
            case 1: {
                Request request = (Request) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(request, "$this$TextButton");
                // Text is emitted unless the masked flags equal 16 while the composer is skipping;
                // in that case the whole group is skipped.
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    String str = (String) this.value;
                    TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 64, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                buildModifier = Unit.INSTANCE;
                break;
            }
            case 2: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                buildModifier = buildModifier(modifier, composer);
                break;
            }
            default: {
                ComposeScope composeScope = (ComposeScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                Checks.checkNotNullParameter(composeScope.composer, "$this$null");
                // The held modifier is materialized with the outer composer, while the Column is
                // emitted through the scope's own composer.
                Modifier materialize = ComposedModifierKt.materialize(composer2, (Modifier) this.value);
                composeScope.composer.startReplaceableGroup(509942095);
                Alignment.Companion.getClass();
                Layouts.Column(composeScope.composer, materialize, VerticalAlignment.SET_MODIFIER);
                composeScope.composer.endReplaceableGroup();
                buildModifier = Unit.INSTANCE;
                break;
            }
        }
        return buildModifier;
    }
}
