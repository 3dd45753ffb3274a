<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.10" name="objects" tilewidth="32" tileheight="48" tilecount="2" columns="0">
 <properties>
  <property name="atlas" value="images/objects.atlas"/>
 </properties>
 <tile id="0">
  <properties>
   <property name="objectType" value="dude"/>
  </properties>
  <image width="32" height="48" source="dude.png"/>
  <objectgroup draworder="index">
   <object id="1" x="0" y="0"><polygon points="0,0 32,0 32,48 0,48"/></object>
  </objectgroup>
 </tile>
 <tile id="1">
  <properties>
   <property name="objectType" value="moving"/>
  </properties>
  <image width="32" height="32" source="rock.png"/>
  <objectgroup draworder="index">
   <object id="1" x="0" y="0"><polygon points="0,0 32,0 32,32 0,32"/></object>
  </objectgroup>
 </tile>
</tileset>
