package dalvevio.umc.spirit.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * A player's stay in the spirit dimension: where they came from, and the deadlines for the
 * auto-return timer and the return countdown.
 * <br>
 * Has a {@link #CODEC} for saving and a {@link #STREAM_CODEC} for the network.
 *
 * @param originDimension dimension they left
 * @param originPos       where they stood there
 * @param originYaw       which way they faced (for a clean return)
 * @param returnAt        passive auto-return deadline (gametime), {@code -1} if none
 * @param countdownEnd    return countdown deadline (gametime), {@code -1} when not counting down
 */
public record SpiritVisit(ResourceKey<Level> originDimension, BlockPos originPos, float originYaw, long returnAt, long countdownEnd) {

	/**
	 * Optional fields default to yaw 0 and -1 deadlines. Saved data without them loads with no
	 * timers running.
	 */
	public static final Codec<SpiritVisit> CODEC = RecordCodecBuilder.create(i -> i.group(
			Level.RESOURCE_KEY_CODEC.fieldOf("dimension").forGetter(SpiritVisit::originDimension),
			BlockPos.CODEC.fieldOf("pos").forGetter(SpiritVisit::originPos),
			Codec.FLOAT.optionalFieldOf("yaw", 0f).forGetter(SpiritVisit::originYaw),
			Codec.LONG.optionalFieldOf("return_at", -1L).forGetter(SpiritVisit::returnAt),
			Codec.LONG.optionalFieldOf("countdown_end", -1L).forGetter(SpiritVisit::countdownEnd)
	).apply(i, SpiritVisit::new));

	/**
	 * The network form reuses the save codec, so both always carry the same fields.
	 */
	public static final StreamCodec<ByteBuf, SpiritVisit> STREAM_CODEC = ByteBufCodecs.fromCodec(CODEC);

	/** The same visit with the return countdown set (gametime) or cleared ({@code -1}). */
	public SpiritVisit withCountdown(long endGametime) {
		// Records are immutable. Callers must store the returned copy with setData for the change
		// to take effect.
		return new SpiritVisit(originDimension, originPos, originYaw, returnAt, endGametime);
	}

	/** The same visit with a new passive auto-return deadline ({@code -1} = none). */
	public SpiritVisit withReturnAt(long returnAt) {
		return new SpiritVisit(originDimension, originPos, originYaw, returnAt, countdownEnd);
	}

}
