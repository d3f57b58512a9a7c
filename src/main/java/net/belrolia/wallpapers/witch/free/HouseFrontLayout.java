/*
 * Scrolls randomly chosen houses left. _houses is the pool of unattached houses, and
 * _currentHouses holds the attached ones from left to right. attachHouses fills from -200 to past
 * 1000. When called, onManageUpdate appends a random pool house once the last house reaches screen
 * x 1000 or less. It returns the first house to the pool once that house's screen x drops below
 * -200. A self-restarting ReuseMoveModifier moves the layout.
 */
package net.belrolia.wallpapers.witch.free;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public class HouseFrontLayout extends Entity implements IOrientationDependent, IMoveModifierListener{
	private static final int MAX_X = 1000;

	// ===========================================================
	// Fields
	// ===========================================================
	private ArrayList<House> _houses = new ArrayList<House>();
	/**
	 * Houses are always appended at a larger x, so index 0 is the leftmost and the last index is
	 * the rightmost.
	 */
	private ArrayList<House> _currentHouses = new ArrayList<House>();
    private ReuseMoveModifier _moveModifier;

	// ===========================================================
	// Constructors
	// ===========================================================
	public HouseFrontLayout() {
		super();
        _moveModifier = new ReuseMoveModifier();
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

	public HouseFrontLayout(float pX, float pY) {
		this();
		setPosition(pX, pY);
	}

	public void start() {
        _moveModifier.restart(10, getX(), (getX() - 8000), 0, 0);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void updatePosition(int orientationType) {
		for (int i = 0; i < _houses.size(); i++) {
			_houses.get(i).updatePosition(orientationType);
		}
		for (int i = 0; i < _currentHouses.size(); i++) {
			_currentHouses.get(i).updatePosition(orientationType);
		}
	}
	
	@Override
	public void onManageUpdate() {
		int lastHouseX = (int) _currentHouses.get(_currentHouses.size() - 1).getX();
		if (getX() + lastHouseX <= MAX_X) {
			// If the pool is empty, the index is 0 and get(0) throws.
			int index = (int) (Math.random() * _houses.size());
			House newHouse = _houses.get(index);
			_houses.remove(index);
			_currentHouses.add(newHouse);
			// The new house is placed at the last x plus its own width, minus 10 to 30. So
			// neighbours overlap slightly: after a house at 400, a 200-wide house lands between
			// 570 and 590.
			newHouse.setX((float)(lastHouseX + newHouse.getWidth() - Math.random() * 20 - 10));
			attachChild(newHouse);
		}
		// Only one house can leave per call.
		House oldHouse = _currentHouses.get(0);
		if (oldHouse.getX() + getX() < -200 ) {
			_houses.add(oldHouse);
			oldHouse.detachSelf();
			_currentHouses.remove(oldHouse);
		}
	}
	
	public void setHousesEnabled(boolean housesIsEnabled) {
		if (housesIsEnabled) {
			registerEntityModifier(_moveModifier);
			setX(0);
			attachHouses();
			start();
		}
		else {
			unregisterEntityModifier(_moveModifier);
			_moveModifier.stop();
			// Every attached house goes back to the pool, so the pool again holds all houses for
			// the next attachHouses.
			while (_currentHouses.size()	> 0) {
				_currentHouses.get(0).detachSelf();
				_houses.add(_currentHouses.get(0));
				_currentHouses.remove(0);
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
		// The loop stops once a house's x reaches 1000. It assumes _currentHouses starts empty and
		// the pool holds enough houses, or get throws.
		for (int lastHouseX = -200; lastHouseX < MAX_X;) {
			int index = (int) (Math.random() * _houses.size());
			House newHouse = _houses.get(index);
			_houses.remove(index);
			_currentHouses.add(newHouse);
			newHouse.setX((float)(lastHouseX + newHouse.getWidth() - Math.random() * 20 - 10));
			// The truncated position of this house is the base for placing the next one.
			lastHouseX = (int) newHouse.getX();
			attachChild(newHouse);
		}
	}
}
