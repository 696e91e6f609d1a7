/*
 * Holds per-package state keyed by an integer type: two bit sets, one long per type and a list of
 * longs per type. mergeSettings folds a ConditionMatcher's cached values into these, and
 * buildProto writes them, with isLocal and any metadata, into a pi0 message. One constructor
 * starts empty and marked local; the other rebuilds the state from stored parts and marks it not
 * local.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UserActivityRecord {


    public final o41 owner;
   public String packageName;
   public boolean isLocal;
   public BitSet flags;
   public BitSet extraFlags;
   public Map<Integer,Long> durations;
   public Map<Integer,List<Long>> timestamps;
    public ij0 metadata;
   /**
    * Fields left null on the matcher leave the matching entry unchanged; the type from getType is
    * the bit index and map key for every update.
    */
   public final void mergeSettings(ConditionMatcher matcher){
        int type  = matcher.getType();
        // cachedMatch goes into extraFlags and cachedNegation into flags.
        if(matcher.cachedMatch!=null)extraFlags.set(type,matcher.cachedMatch);
        if(matcher.cachedNegation!=null)flags.set(type,matcher.cachedNegation);
        if(matcher.lowerBound!=null){
            Long times = durations.get(type);
            // Divides by 1000 and keeps the larger value: 7000000 gives 7000, which replaces a
            // stored 5000 but not 9000.
            long lowMillis = matcher.lowerBound/1000L;
            if(times==null||lowMillis>times){
                durations.put(type,lowMillis);
            }
        }
       if(matcher.upperBound!=null){
           List<Long> times = timestamps.get(type);
           // Creates and stores the type's list on first use so later merges append to the same
           // list.
           if(times==null){
               times = new ArrayList<>();
               timestamps.put(type,times);
           }
           // The list is emptied when the matcher is enabled, or when it is active and the owner
           // check for this package and ConfigKeys.b0 passes, before the new value is added.
           if(matcher.isEnabled())times.clear();
           oq0.b();
                    if(owner.a.g.r(packageName,
                    ConfigKeys.b0) && matcher.isActive()) times.clear();
           long hiMillis = matcher.upperBound/1000L;

           oq0.b();
                    // When that same check passes, a value already in the list is not added twice;
                    // otherwise it is always appended, so merging 4000 twice gives [4000, 4000].
                    if(owner.a.g.r(packageName,
                    ConfigKeys.b0)){
               if(!times.contains(hiMillis)) times.add(hiMillis);
           }else {
               times.add(hiMillis);
           }

       }
    }

    /**
     * Each write to builder.d is preceded by the same check of builder.e and call to k; bits 1, 8,
     * 4 and 2 of zza are set alongside zze, zzh, zzg and zzf.
     */
    public final pi0 buildProto(int i) {
        vm0 builder=(oi0)pi0.zzi.l();
        if(builder.e){
            builder.k();
            builder.e = false;
        }

        ((pi0)builder.d).zza |= 1;
        ((pi0)builder.d).zze = i;
        boolean z = this.isLocal;
        if(builder.e) {
            builder.k();
            builder.e = false;
        }

        ((pi0)builder.d).zza |= 8;
        ((pi0)builder.d).zzh = z;
        ij0 earlyAtts = this.metadata;
        // Metadata is written, and bit 4 set, only when present.
        if(earlyAtts != null) {
            if(builder.e) {
                builder.k();
                builder.e = false;
            }

            ((pi0)builder.d).zzg = earlyAtts;
            ((pi0)builder.d).zza |= 4;
        }

        hj0 attsBuilder = (hj0)ij0.zzh.l();
        attsBuilder.p(StringUtils.B(this.flags));
        attsBuilder.n(StringUtils.B(this.extraFlags));
        List<ri0> durationProtos;
        // A null durations map leaves the repeated field untouched; entries whose value is null
        // are skipped.
        if(this.durations == null) {
            durationProtos = null;
        } else {
            durationProtos = new ArrayList<>(this.durations.size());
            Iterator<Integer> atts = this.durations.keySet().iterator();

            while(atts.hasNext()) {
                int timestampProtos1 = atts.next().intValue();
                Long newElements = this.durations.get(timestampProtos1);
                if(newElements != null) {
                    qi0 timestampProtos = (qi0)ri0.zzg.l();
                    if(timestampProtos.e) {
                        timestampProtos.k();
                        timestampProtos.e = false;
                    }

                    ((ri0)timestampProtos.d).zza |= 1;
                    ((ri0)timestampProtos.d).zze = timestampProtos1;
                    long len = newElements.longValue();
                    if(timestampProtos.e) {
                        timestampProtos.k();
                        timestampProtos.e = false;
                    }

                    ((ri0)timestampProtos.d).zza |= 2;
                    ((ri0)timestampProtos.d).zzf = len;
                    ri0 bundleTimestamps = (ri0)timestampProtos.h();
                    durationProtos.add(bundleTimestamps);
                }
            }
        }

        if(durationProtos != null) {
            if(attsBuilder.e) {
                attsBuilder.k();
                attsBuilder.e = false;
            }

            en0<ri0> timestampProtos2 = ((ij0)attsBuilder.d).zzf;
            if(!timestampProtos2.a()) {
                ((ij0)attsBuilder.d).zzf = ym0.k(timestampProtos2);
            }

            pl0.h(durationProtos,((ij0)attsBuilder.d).zzf);
        }

        List timestampProtos3;
        // A null timestamps map yields an empty list; otherwise every key gets a message, even one
        // whose list is null, which then carries only the type.
        if(this.timestamps == null) {
            timestampProtos3 = Collections.emptyList();
        } else {
            timestampProtos3 = new ArrayList(this.timestamps.size());
            Iterator<Integer> newElements1 = this.timestamps.keySet().iterator();

            while(newElements1.hasNext()) {
                vm0 bundleTimestamps1 = (jj0)kj0.zzg.l();
                int voidTimestamps = newElements1.next().intValue();
                if(bundleTimestamps1.e) {
                    bundleTimestamps1.k();
                    bundleTimestamps1.e = false;
                }

                ((kj0)bundleTimestamps1.d).zza |= 1;
                ((kj0)bundleTimestamps1.d).zze = voidTimestamps;
                List bundleTimestamps2 = (List)this.timestamps.get(Integer.valueOf(voidTimestamps));
                if(bundleTimestamps2 != null) {
                    // Sorts the record's own stored list in place, so later merges see it in
                    // ascending order.
                    Collections.sort(bundleTimestamps2);
                    if(bundleTimestamps1.e) {
                        bundleTimestamps1.k();
                        bundleTimestamps1.e = false;
                    }

                    dn0 newElements2 = ((kj0)bundleTimestamps1.d).zzf;
                    if(!newElements2.a()) {
                        ((kj0)bundleTimestamps1.d).zzf = ym0.j(newElements2);
                    }

                    pl0.h(bundleTimestamps2,((kj0)bundleTimestamps1.d).zzf);
                }

                timestampProtos3.add((kj0)bundleTimestamps1.h());
            }
        }

        if(attsBuilder.e) {
            attsBuilder.k();
            attsBuilder.e = false;
        }

        en0 newElements4 = ((ij0)attsBuilder.d).zzg;
        if(!newElements4.a()) {
            ((ij0)attsBuilder.d).zzg = ym0.k(newElements4);
        }

        pl0.h(timestampProtos3,((ij0)attsBuilder.d).zzg);
        if(builder.e) {
            builder.k();
            builder.e = false;
        }

        ij0 newElements6 = (ij0)attsBuilder.h();
        // getClass throws NullPointerException if the built attributes are null, before they are
        // stored in zzf.
        newElements6.getClass();
        ((pi0)builder.d).zzf = newElements6;
        pi0 newElements7 = (pi0)builder.d;
        newElements7.zza |= 2;
        return (pi0)builder.h();
    }

    /**
     * A new local record: empty bit sets and maps, no metadata.
     */
    public UserActivityRecord(o41 owner, String packageName){
        this.owner = owner;
        this.packageName=packageName;
        isLocal=true;
       flags=new BitSet();
       extraFlags=new BitSet();
        durations=new y3<>();
        timestamps=new y3<>();
    }

    /**
     * Rebuilds a stored record and marks it not local; the bit sets and durations map are kept as
     * passed, while each single timestamp becomes a one-item list, so {3 → 42} gives {3 → [42]}.
     */
    public UserActivityRecord(o41 owner, String packageName, ij0 metadata, BitSet flags, BitSet extraFlags, Map<Integer, Long> durations, Map<Integer, Long> lastTimestamps){
       this.owner = owner;
        this.packageName=packageName;
        this.flags =flags;
        this.extraFlags=extraFlags;
        this.durations=durations;
        timestamps=new y3<>();
        Iterator<Integer>pair = lastTimestamps.keySet().iterator();
        while (pair.hasNext()){
            int type = pair.next();
            List<Long> times = new ArrayList<>();
            times.add(lastTimestamps.get(type));
            timestamps.put(type,times);
        }
        isLocal=false;
       this.metadata=metadata;
    }

}
