/*
 * Bundles one item slot, four fluid tanks and two integer-slot containers for energy and mana into
 * a block-entity attachment, with a codec that saves and rebuilds all of them. Both constructors
 * end in the five-argument one, which builds the containers from the given values and passes
 * runTest to each as its update callback. Once setHolder has stored the owning block entity, any
 * set or clear on them marks that block entity changed. The fluid tanks are split into input and
 * output slices, and the public handlers expose these slices and the other containers with fixed
 * insert or extract rules. Energy and mana capacity is fixed at 4000 and is not part of the saved
 * data.
 */
package tv.melsatra.xycraft.core.container;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.NonNullList;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;

import tv.melsatra.xycraft.core.container.energy.EnergyContainer;
import tv.melsatra.xycraft.core.container.resource.IResourceContainer;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.AttachmentUtils;
import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.FluidResource;
import tv.melsatra.xycraft.core.utils.protocontainer.IResourceHandler;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;
import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;
import tv.melsatra.xycraft.core.utils.protocontainer.energy.IEnergyHandler;
import tv.melsatra.xycraft.core.utils.serialization.CommonCodecs;

public class ContainerAttachmentTest {
    /**
     * Decoding calls the five-argument constructor, so a loaded attachment goes through the same
     * copying, slicing and handler setup as a new one; tank_capacity is read back through
     * getTankCapacity and restored as the shared tank limit.
     */
    public static final Codec<ContainerAttachmentTest> CODEC = RecordCodecBuilder.create(builder -> builder.group(CommonCodecs.itemContainerOf("item_resources", ContainerAttachmentTest::getItemContainer),
                                                                                                                   CommonCodecs.fluidContainerOf("fluid_resources", ContainerAttachmentTest::getFluidContainer),
                                                                                                                   Codec.INT.fieldOf("tank_capacity").forGetter(ContainerAttachmentTest::getTankCapacity),
                                                                                                                   CommonCodecs.unitContainerOf("energy_values", ContainerAttachmentTest::getEnergyContainer),
                                                                                                                   CommonCodecs.unitContainerOf("mana_values", ContainerAttachmentTest::getManaContainer)
                                          )
                                          .apply(builder, (items, fluids, capacity, energyValues, manaValues) -> new ContainerAttachmentTest(items,
                                                                                                                                              fluids,
                                                                                                                                              capacity,
                                                                                                                                              energyValues,
                                                                                                                                              manaValues
                                          )));

    /**
     * setHolder is passed next to the codec because a decoded instance has no block entity: the
     * five-argument constructor never sets one, and runTest does nothing until it is set.
     */
    public static final AttachmentType.Builder<ContainerAttachmentTest> BUILDER = AttachmentUtils.createBuilder(ContainerAttachmentTest::new, CODEC, ContainerAttachmentTest::setHolder);

    private final SimpleResourceItemContainer       _itemContainer;
    private final RecordFluidContainer              _fluidContainer;
    private final RecordEnergyContainer             _energyContainer;
    private final RecordEnergyContainer             _manaContainer;
    /**
     * The fluid views and all handlers are built once in the constructor over the same underlying
     * containers, so a change made through any of them is seen by the others and by the codec
     * getters.
     */
    public final transient IResourceContainer<FluidResource> FluidInput;
    public final transient IResourceContainer<FluidResource> FluidOutput;
    public final transient IResourceHandler<FluidResource>   FluidInputHandler;
    public final transient IResourceHandler<FluidResource>   FluidOutputHandler;
    public final transient IResourceHandler<ItemResource>    ItemHandler;
    public final transient IEnergyHandler                    EnergyHandler;
    public final transient IEnergyHandler                    ManaHandler;
    /**
     * Stays null until setHolder runs; runTest checks for null, so changes made during
     * construction or before attachment are not reported.
     */
    private                transient BlockEntity             _blockEntity;

    private static final int ITEM_COUNT = 1;
    private static final int TANK_COUNT = 4;
    private static final int TANK_CAPACITY = 1000;

    /**
     * Default contents: one empty item slot, four empty tanks of 1000 each, and two zeroed slots
     * each for energy and mana.
     */
    public ContainerAttachmentTest(final IAttachmentHolder attachmentHolder){
        this(
                MutableResourceStack.Empty.ITEM.nonNullListOfSize(ITEM_COUNT),
                MutableResourceStack.Empty.FLUID.nonNullListOfSize(TANK_COUNT),
                TANK_CAPACITY,
                new int[2],
                new int[2]
        );
        // Runs after the delegated constructor, so the mana inserts made there happen while
        // _blockEntity is still null and do not call setChanged.
        setHolder(attachmentHolder);
    }

    public ContainerAttachmentTest(final NonNullList<MutableResourceStack<ItemResource>> items, final NonNullList<MutableResourceStack<FluidResource>> fluids, final int capacity, final int[] energyValues, final int[] manaValues)
    {
        // The fluid, energy and mana from calls copy their input (RecordEnergyContainer clones the
        // array, RecordFluidContainer rebuilds the list), so the arrays and lists handed in here
        // are not shared with the containers.
        _itemContainer = SimpleResourceItemContainer.from(items, this::runTest);
        _fluidContainer = RecordFluidContainer.from(fluids, capacity, this::runTest);
        // 4000 is the per-slot capacity for both energy and mana; because CODEC does not save it,
        // loaded data always gets this value too.
        _energyContainer = RecordEnergyContainer.from(energyValues,4000, this::runTest);
        _manaContainer = RecordEnergyContainer.from(manaValues,4000, this::runTest);

        // Slices are live views over the same tanks: FluidInput covers tanks 0 and 1 and
        // FluidOutput tanks 2 and 3, so index 0 of FluidOutput maps to tank 2; with fewer than
        // four decoded tanks, slice(2, 4) throws IndexOutOfBoundsException.
        FluidInput = _fluidContainer.slice(0, 2);
        FluidOutput = _fluidContainer.slice(2, 4);

        FluidInputHandler = FluidInput.asHandler(HandlerIOBehavior.INSERT_ONLY);
        FluidOutputHandler = FluidOutput.asHandler(HandlerIOBehavior.EXTRACT_ONLY);
        EnergyHandler = _energyContainer.asHandler(HandlerIOBehavior.INSERT_ONLY); //Allow easy Placing / Use as Energy Consumer, extract should be null nothing is allowed to pull this out
        ItemHandler = _itemContainer.asHandler(); //Allow normal inserting/Extracting of items
        ManaHandler = _manaContainer.asHandler(); //Allow pulling and pushing

        // These inserts run on every construction, including each decode, and go first through a
        // view over mana slot 0, then through a view over slot 1, then through the whole
        // container.
        _manaContainer.slice(0, 1)
                      .asHandler(HandlerIOBehavior.INSERT_ONLY)
                      .insert(1000, TransferAction.EXECUTE);

        _manaContainer.slice(1,2)
                      .asHandler(HandlerIOBehavior.EXTRACT_ONLY)
                      .insert(1000, TransferAction.EXECUTE);

        ManaHandler.insert(1000, TransferAction.EXECUTE);
    }

    /**
     * Private static getters give CODEC read access to the energy and mana containers, typed as
     * EnergyContainer.
     */
    private static EnergyContainer getEnergyContainer(final ContainerAttachmentTest containerAttachment)
    {
        return containerAttachment._energyContainer;
    }

    private static EnergyContainer getManaContainer(final ContainerAttachmentTest containerAttachment)
    {
        return containerAttachment._manaContainer;
    }

    public void setHolder(final IAttachmentHolder attachmentHolder)
    {
        // The holder must be a BlockEntity; any other holder type makes this cast throw
        // ClassCastException.
        _blockEntity = (BlockEntity) attachmentHolder;
    }

    public IResourceContainer<ItemResource> getItemContainer() { return _itemContainer; }
    public IResourceContainer<FluidResource> getFluidContainer() { return _fluidContainer; }
    /**
     * Read from the fluid container, so the codec saves the capacity the tanks actually use.
     */
    public int getTankCapacity() { return _fluidContainer.capacity(); }

    /**
     * Update callback of every container here; it marks the block entity changed only once a
     * holder is set.
     */
    public void runTest(){
        if (_blockEntity != null) _blockEntity.setChanged();
    }
}
