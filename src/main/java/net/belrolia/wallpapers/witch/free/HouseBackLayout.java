/*
 * Scrolls a row of houses left without end. attachHouses lays the houses out 253 units apart. A
 * ReuseMoveModifier slides the layout toward x - 8000 over 10 and restarts itself when it
 * finishes. When called, onManageUpdate shifts every house right by one width once the last house
 * reaches screen x 1000 or less. Houses must be added before enabling, because onManageUpdate
 * reads the last house.
 */
package net.belrolia.wallpapers.witch.free;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public class HouseBackLayout extends Entity implements IOrientationDependent, IMoveModifierListener{
	/**
	 * Spacing between neighbouring houses, used both for the layout and for each shift.
	 */
	private static final int HOUSE_WIDTH = 253;
	private static final int MAX_X = 1000;

	// ===========================================================
	// Fields
	// ===========================================================
	private ArrayList<House> _houses = new ArrayList<House>();
    private ReuseMoveModifier _moveModifier;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public HouseBackLayout() {
		super();
        _moveModifier = new ReuseMoveModifier();
        // Restarting on finish makes the scroll endless.
        _moveModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

        	@Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                start();
            }
        });
	}

	public HouseBackLayout(float pX, float pY) {
		this();
		setPosition(pX, pY);
	}

	public void start() {
        // Each run starts from the current x, so a restart continues from where the last run
        // ended.
        _moveModifier.restart(10, getX(), (getX() - 8000), 0, 0);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public void updatePosition(int orientationType) {
		for (House house : _houses) {
			house.updatePosition(orientationType);
		}
	}
	
	@Override
	public void onManageUpdate() {
		// An empty house list makes get(-1) throw.
		int lastHouseX = (int) _houses.get(_houses.size() - 1).getX();
		// For example, with the layout at x = -1500 and the last house at 2277, the sum is 777, so
		// every house moves right by 253. Only one shift happens per call.
		if (getX() + lastHouseX <= MAX_X) {
			for (House house : _houses) {
				house.setX(house.getX() + HOUSE_WIDTH);
			}
		}
	}
	
	public void setHousesEnabled(boolean housesIsEnabled) {
		if (housesIsEnabled) {
			registerEntityModifier(_moveModifier);
			// x returns to 0 before the houses are laid out from 0, so the row starts in view.
			setX(0);
			attachHouses();
			start();
		}
		else {
			// The houses are detached but kept in the list, so enabling again reattaches the same
			// objects.
			unregisterEntityModifier(_moveModifier);
			_moveModifier.stop();
			for (House house : _houses) {
				house.detachSelf();
			}
		}
	}


	// ===========================================================
	// Methods
	// ===========================================================
	public void addHouse(House house) {
		_houses.add(house);
	}
	
	public void attachHouses() {
		int lastHouseX = 0;
		for (House house : _houses) {
			// House i sits at i * 253, e.g. the third house at 506.
			house.setX(lastHouseX);
			attachChild(house);
			lastHouseX += HOUSE_WIDTH;
		}
	}
}
